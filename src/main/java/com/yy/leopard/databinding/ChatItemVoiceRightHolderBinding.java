/*
 * Holds typed references to the views of the chat_item_voice_right_holder layout: a FrameLayout
 * root, a portrait image, a voice container, a wave image and a time label. Every inflate and bind
 * factory ends in the constructor. The constructor maps the view tree into a five-slot array,
 * copies each slot into a final field and marks the binding dirty. No variables or observable
 * fields are bound, so the dirty flag only tracks whether a rebind pass is still pending.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class ChatItemVoiceRightHolderBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Keys are view ids and values are slots in the array that mapBindings fills. Slot 0
		// belongs to the root, so these four ids take slots 1 to 4.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.iv_portrait, 1);
		sViewsWithIds.put(R.id.voice_layout, 2);
		sViewsWithIds.put(R.id.voice_wave, 3);
		sViewsWithIds.put(R.id.tv_time, 4);
	}
	@NonNull
	public final android.widget.ImageView ivPortrait;
	@NonNull
	private final android.widget.FrameLayout mboundView0;
	@NonNull
	public final android.widget.TextView tvTime;
	@NonNull
	public final android.widget.FrameLayout voiceLayout;
	@NonNull
	public final android.widget.ImageView voiceWave;
	/**
	 * Starts with all bits set, so hasPendingBindings is true as soon as the field exists.
	 */
	private long mDirtyFlags = -1L;

	public ChatItemVoiceRightHolderBinding(
			@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The last argument is the count of observable fields this binding watches; zero fits
		// onFieldChange, which never reports a change.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5,
				sIncludes, sViewsWithIds);
		this.ivPortrait = (android.widget.ImageView) bindings[1];
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		// After this, the root's plain tag no longer matches the layout tag, so calling bind on
		// the same view again throws.
		this.mboundView0.setTag(null);
		this.tvTime = (android.widget.TextView) bindings[4];
		this.voiceLayout = (android.widget.FrameLayout) bindings[2];
		this.voiceWave = (android.widget.ImageView) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// The read and the clear happen inside one lock. An invalidateAll from another thread
			// therefore either lands before the read or leaves a new non-zero flag for the next
			// pass.
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static com.yy.leopard.databinding.ChatItemVoiceRightHolderBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil
				.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.ChatItemVoiceRightHolderBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.chat_item_voice_right_holder,
				null, false), bindingComponent);
	}

	@NonNull
	public static com.yy.leopard.databinding.ChatItemVoiceRightHolderBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.ChatItemVoiceRightHolderBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil
				.<com.yy.leopard.databinding.ChatItemVoiceRightHolderBinding> inflate(
						inflater, R.layout.chat_item_voice_right_holder, root,
						attachToRoot, bindingComponent);
	}

	@NonNull
	public static com.yy.leopard.databinding.ChatItemVoiceRightHolderBinding bind(
			@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil
				.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.ChatItemVoiceRightHolderBinding bind(
			@NonNull View view,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// A view tagged, for example, "layout/dialog_send_gift_0" fails here, and the exception
		// message ends with that tag.
		if ("layout/chat_item_voice_right_holder_0".equals(view.getTag())) {
			return new com.yy.leopard.databinding.ChatItemVoiceRightHolderBinding(
					bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}
}
