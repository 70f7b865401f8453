/*
 * Exposes the views of the dialog_text_receive_gift layout as typed fields: a ConstraintLayout
 * root, a close image, a title, a tips row of image and text, an input box and a row with cancel
 * and confirm buttons. The factories reach the constructor either through bind(View,
 * DataBindingComponent) or, for the root-aware inflate, through DataBindingUtil. The constructor
 * fills a ten-slot array and assigns each field. No data is bound, so executeBindings only clears
 * the pending flag.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class DialogTextReceiveGiftBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// The close id takes slot 1 and is exposed as closeImage.
		sViewsWithIds.put(R.id.close, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.ll_tips, 3);
		sViewsWithIds.put(R.id.iv_tips, 4);
		sViewsWithIds.put(R.id.tv_tips, 5);
		sViewsWithIds.put(R.id.et_content, 6);
		sViewsWithIds.put(R.id.ll_button, 7);
		sViewsWithIds.put(R.id.btn_cancel, 8);
		sViewsWithIds.put(R.id.btn_confirm, 9);
	}
	/**
	 * Declared as Button here, so the cast in the constructor needs the btn_cancel and btn_confirm
	 * elements to be Buttons.
	 */
	@NonNull
	public final android.widget.Button btnCancel;
	@NonNull
	public final android.widget.Button btnConfirm;
	@NonNull
	public final android.widget.ImageView closeImage;
	@NonNull
	public final android.widget.EditText etContent;
	@NonNull
	public final android.widget.ImageView ivTips;
	@NonNull
	public final android.widget.LinearLayout llButton;
	@NonNull
	public final android.widget.LinearLayout llTips;
	@NonNull
	private final android.support.constraint.ConstraintLayout mboundView0;
	@NonNull
	public final android.widget.TextView tvTips;
	@NonNull
	public final android.widget.TextView tvTitle;
	private long mDirtyFlags = -1L;

	public DialogTextReceiveGiftBinding(
			@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		super(bindingComponent, root, 0);
		// Ten slots: the root at 0 and the nine ids above at 1 to 9.
		final Object[] bindings = mapBindings(bindingComponent, root, 10,
				sIncludes, sViewsWithIds);
		this.btnCancel = (android.widget.Button) bindings[8];
		this.btnConfirm = (android.widget.Button) bindings[9];
		this.closeImage = (android.widget.ImageView) bindings[1];
		this.etContent = (android.widget.EditText) bindings[6];
		this.ivTips = (android.widget.ImageView) bindings[4];
		this.llButton = (android.widget.LinearLayout) bindings[7];
		this.llTips = (android.widget.LinearLayout) bindings[3];
		this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
		// With the plain tag cleared, a later bind on this root no longer matches and throws.
		this.mboundView0.setTag(null);
		this.tvTips = (android.widget.TextView) bindings[5];
		this.tvTitle = (android.widget.TextView) bindings[2];
		// Links this binding to its root view so DataBindingUtil can retrieve it from the view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Writes under the same lock that hasPendingBindings and executeBindings use, so none
			// of them sees a half-written long value.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction until the first executeBindings pass clears the flags.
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
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogTextReceiveGiftBinding inflate(
			@NonNull LayoutInflater inflater) {
		// Resolves the default component once and forwards it; the two-argument overload inflates
		// without a parent.
		return inflate(inflater, android.databinding.DataBindingUtil
				.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogTextReceiveGiftBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.dialog_text_receive_gift, null,
				false), bindingComponent);
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogTextReceiveGiftBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogTextReceiveGiftBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Supplying root lets the XML root's layout params apply; attachToRoot true also adds the
		// view to root.
		return android.databinding.DataBindingUtil
				.<com.yy.leopard.databinding.DialogTextReceiveGiftBinding> inflate(
						inflater, R.layout.dialog_text_receive_gift, root,
						attachToRoot, bindingComponent);
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogTextReceiveGiftBinding bind(
			@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil
				.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogTextReceiveGiftBinding bind(
			@NonNull View view,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// A view tagged "layout/dialog_receive_gift_0" fails this check, even though that layout
		// has ids with the same names.
		if ("layout/dialog_text_receive_gift_0".equals(view.getTag())) {
			return new com.yy.leopard.databinding.DialogTextReceiveGiftBinding(
					bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}
}
