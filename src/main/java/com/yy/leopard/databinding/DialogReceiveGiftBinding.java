/*
 * Exposes the views of the dialog_receive_gift layout as typed fields under a ConstraintLayout
 * root. The ids fall into two groups. Ids text_layout through btn_confirm (slots 1 to 12) cover a
 * text panel with a title, tips, an input box and cancel and confirm buttons. Ids voice_layout
 * through iv_receive (slots 13 to 23) cover a voice panel with its own title, tips, a status text,
 * a wave view and an image. Each factory checks the layout tag and calls the constructor, which
 * reads every field from its slot; with no bound data, the dirty flag only tracks a pending
 * rebind.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class DialogReceiveGiftBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// The slot numbers here are the indices the constructor reads, so renumbering an id means
		// updating the matching cast below.
		sViewsWithIds.put(R.id.text_layout, 1);
		sViewsWithIds.put(R.id.tv_change_voice, 2);
		sViewsWithIds.put(R.id.text_close, 3);
		sViewsWithIds.put(R.id.text_tv_title, 4);
		sViewsWithIds.put(R.id.text_ll_tips, 5);
		sViewsWithIds.put(R.id.text_iv_tips, 6);
		sViewsWithIds.put(R.id.text_tv_tips, 7);
		sViewsWithIds.put(R.id.text_bottom_layout, 8);
		sViewsWithIds.put(R.id.et_content, 9);
		sViewsWithIds.put(R.id.ll_button, 10);
		sViewsWithIds.put(R.id.btn_cancel, 11);
		sViewsWithIds.put(R.id.btn_confirm, 12);
		sViewsWithIds.put(R.id.voice_layout, 13);
		sViewsWithIds.put(R.id.tv_change_text, 14);
		sViewsWithIds.put(R.id.close, 15);
		sViewsWithIds.put(R.id.tv_title, 16);
		sViewsWithIds.put(R.id.ll_tips, 17);
		sViewsWithIds.put(R.id.iv_tips, 18);
		sViewsWithIds.put(R.id.tv_tips, 19);
		sViewsWithIds.put(R.id.voice_bottom_layout, 20);
		sViewsWithIds.put(R.id.tv_voice_status, 21);
		sViewsWithIds.put(R.id.circle_wave, 22);
		sViewsWithIds.put(R.id.iv_receive, 23);
	}
	@NonNull
	public final android.widget.TextView btnCancel;
	@NonNull
	public final android.widget.TextView btnConfirm;
	/**
	 * Declared as com.yy.leopard.widget.CircleWaveView, so the layout element with id circle_wave
	 * must be that class, or the cast in the constructor throws ClassCastException.
	 */
	@NonNull
	public final com.yy.leopard.widget.CircleWaveView recordAnimView;
	@NonNull
	public final android.widget.ImageView closeImage;
	@NonNull
	public final android.widget.EditText etContent;
	@NonNull
	public final android.widget.ImageView ivRecord;
	@NonNull
	public final android.widget.ImageView ivTips;
	@NonNull
	public final android.widget.LinearLayout llButton;
	@NonNull
	public final android.widget.LinearLayout llTips;
	@NonNull
	private final android.support.constraint.ConstraintLayout mboundView0;
	@NonNull
	public final android.support.constraint.ConstraintLayout textBottomLayout;
	@NonNull
	public final android.widget.ImageView textClose;
	@NonNull
	public final android.widget.ImageView textIvTips;
	@NonNull
	public final android.support.constraint.ConstraintLayout textLayout;
	@NonNull
	public final android.widget.LinearLayout textLlTips;
	@NonNull
	public final android.widget.TextView textTvTips;
	@NonNull
	public final android.widget.TextView textTvTitle;
	@NonNull
	public final android.widget.TextView tvChangeText;
	@NonNull
	public final android.widget.TextView tvChangeVoice;
	@NonNull
	public final android.widget.TextView tvTips;
	@NonNull
	public final android.widget.TextView tvTitle;
	@NonNull
	public final android.widget.TextView tvRecordHint;
	@NonNull
	public final android.support.constraint.ConstraintLayout voiceBottomLayout;
	@NonNull
	public final android.support.constraint.ConstraintLayout voiceLayout;
	private long mDirtyFlags = -1L;

	public DialogReceiveGiftBinding(
			@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		super(bindingComponent, root, 0);
		// Twenty-four slots: the root at index 0 plus the 23 ids above.
		final Object[] bindings = mapBindings(bindingComponent, root, 24,
				sIncludes, sViewsWithIds);
		// Both buttons are declared as TextView here, so the btn_cancel and btn_confirm elements
		// must be a TextView or a subclass of it.
		this.btnCancel = (android.widget.TextView) bindings[11];
		this.btnConfirm = (android.widget.TextView) bindings[12];
		// Slot 22 is the circle_wave id, so this field holds the view with that id.
		this.recordAnimView = (com.yy.leopard.widget.CircleWaveView) bindings[22];
		// Slot 15 is the close id of the voice group; the text group's close image is textClose in
		// slot 3.
		this.closeImage = (android.widget.ImageView) bindings[15];
		this.etContent = (android.widget.EditText) bindings[9];
		// Slot 23 holds the iv_receive view.
		this.ivRecord = (android.widget.ImageView) bindings[23];
		this.ivTips = (android.widget.ImageView) bindings[18];
		this.llButton = (android.widget.LinearLayout) bindings[10];
		this.llTips = (android.widget.LinearLayout) bindings[17];
		this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
		// Clearing the tag stops a second bind on this root from passing the tag check in bind.
		this.mboundView0.setTag(null);
		this.textBottomLayout = (android.support.constraint.ConstraintLayout) bindings[8];
		this.textClose = (android.widget.ImageView) bindings[3];
		this.textIvTips = (android.widget.ImageView) bindings[6];
		this.textLayout = (android.support.constraint.ConstraintLayout) bindings[1];
		this.textLlTips = (android.widget.LinearLayout) bindings[5];
		this.textTvTips = (android.widget.TextView) bindings[7];
		this.textTvTitle = (android.widget.TextView) bindings[4];
		this.tvChangeText = (android.widget.TextView) bindings[14];
		this.tvChangeVoice = (android.widget.TextView) bindings[2];
		this.tvTips = (android.widget.TextView) bindings[19];
		this.tvTitle = (android.widget.TextView) bindings[16];
		// Slot 21 is the tv_voice_status view.
		this.tvRecordHint = (android.widget.TextView) bindings[21];
		this.voiceBottomLayout = (android.support.constraint.ConstraintLayout) bindings[20];
		this.voiceLayout = (android.support.constraint.ConstraintLayout) bindings[13];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		// requestRebind schedules executeBindings, which resets the flags to zero and so ends the
		// pending state.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// A non-zero value means a rebind is still owed: this is true right after construction
			// until executeBindings runs once.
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
			// Copy and reset happen under one lock, so a flag set concurrently by invalidateAll is
			// not lost between the read and the clear.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogReceiveGiftBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil
				.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogReceiveGiftBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// The layout is inflated without a parent, so the XML root's layout params are dropped;
		// bind then verifies the tag and builds the binding.
		return bind(inflater.inflate(R.layout.dialog_receive_gift, null, false),
				bindingComponent);
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogReceiveGiftBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogReceiveGiftBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil
				.<com.yy.leopard.databinding.DialogReceiveGiftBinding> inflate(
						inflater, R.layout.dialog_receive_gift, root,
						attachToRoot, bindingComponent);
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogReceiveGiftBinding bind(
			@NonNull View view) {
		// Uses the default component from DataBindingUtil, which is null unless the app registered
		// one.
		return bind(view, android.databinding.DataBindingUtil
				.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogReceiveGiftBinding bind(
			@NonNull View view,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// A view from another layout, or this root after it has already been bound once, fails
		// here with its tag in the exception message.
		if ("layout/dialog_receive_gift_0".equals(view.getTag())) {
			return new com.yy.leopard.databinding.DialogReceiveGiftBinding(
					bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}
}
