/*
 * Exposes the dialog_send_gift layout's views as typed fields under a RelativeLayout root. These
 * cover a close image and title, a ViewPager with an indicator row, a diamond count area with a
 * recharge label and a no-diamonds area. They also cover a text input area with a send label and a
 * free-gift area with lock and send labels. The factories inflate or take a view, check the layout
 * tag and construct the binding, which fills a seventeen-slot array and assigns each field from
 * its fixed index. No data is bound, so the flags only record a pending rebind.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class DialogSendGiftBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Slots 1 to 16 follow the order of these puts, and the constructor reads each field back
		// from the same index.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.iv_close_dialog, 1);
		sViewsWithIds.put(R.id.tv_gift_title, 2);
		sViewsWithIds.put(R.id.vp_gift, 3);
		sViewsWithIds.put(R.id.ll_indicator, 4);
		sViewsWithIds.put(R.id.rl_diamonds_number, 5);
		sViewsWithIds.put(R.id.tv_diamonds_number, 6);
		sViewsWithIds.put(R.id.go_rechenge, 7);
		sViewsWithIds.put(R.id.ll_no_diamonds, 8);
		sViewsWithIds.put(R.id.tv_diamonds_ll_no, 9);
		sViewsWithIds.put(R.id.tv_buy_diamonds_dialog, 10);
		sViewsWithIds.put(R.id.ll_input_layout, 11);
		sViewsWithIds.put(R.id.et_input_gift_content, 12);
		sViewsWithIds.put(R.id.tv_input_send, 13);
		sViewsWithIds.put(R.id.ll_free_gift_layout, 14);
		sViewsWithIds.put(R.id.tv_free_gift_lock, 15);
		sViewsWithIds.put(R.id.tv_free_gift_send, 16);
	}
	@NonNull
	public final android.widget.EditText etInputGiftContent;
	@NonNull
	public final android.widget.TextView goRechenge;
	@NonNull
	public final android.widget.ImageView ivCloseDialog;
	/**
	 * This field is a ConstraintLayout, as are llInputLayout and llNoDiamonds. The element with id
	 * ll_free_gift_layout must be that type for the cast in the constructor to succeed.
	 */
	@NonNull
	public final android.support.constraint.ConstraintLayout llFreeGiftLayout;
	@NonNull
	public final android.widget.LinearLayout llIndicator;
	@NonNull
	public final android.support.constraint.ConstraintLayout llInputLayout;
	@NonNull
	public final android.support.constraint.ConstraintLayout llNoDiamonds;
	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	@NonNull
	public final android.widget.RelativeLayout rlDiamondsNumber;
	@NonNull
	public final android.widget.TextView tvBuyDiamondsDialog;
	@NonNull
	public final android.widget.TextView tvDiamondsLlNo;
	@NonNull
	public final android.widget.TextView tvDiamondsNumber;
	@NonNull
	public final android.widget.TextView tvFreeGiftLock;
	@NonNull
	public final android.widget.TextView tvFreeGiftSend;
	@NonNull
	public final android.widget.TextView tvGiftTitle;
	@NonNull
	public final android.widget.TextView tvInputSend;
	/**
	 * A support-library ViewPager read from slot 3, the vp_gift id.
	 */
	@NonNull
	public final android.support.v4.view.ViewPager vpGift;
	private long mDirtyFlags = -1L;

	public DialogSendGiftBinding(
			@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		super(bindingComponent, root, 0);
		// Seventeen slots: index 0 for the root and one for each of the sixteen ids above.
		final Object[] bindings = mapBindings(bindingComponent, root, 17,
				sIncludes, sViewsWithIds);
		this.etInputGiftContent = (android.widget.EditText) bindings[12];
		this.goRechenge = (android.widget.TextView) bindings[7];
		this.ivCloseDialog = (android.widget.ImageView) bindings[1];
		this.llFreeGiftLayout = (android.support.constraint.ConstraintLayout) bindings[14];
		this.llIndicator = (android.widget.LinearLayout) bindings[4];
		this.llInputLayout = (android.support.constraint.ConstraintLayout) bindings[11];
		this.llNoDiamonds = (android.support.constraint.ConstraintLayout) bindings[8];
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Nulling the plain tag means a second bind on this root fails its tag check and throws.
		this.mboundView0.setTag(null);
		this.rlDiamondsNumber = (android.widget.RelativeLayout) bindings[5];
		this.tvBuyDiamondsDialog = (android.widget.TextView) bindings[10];
		this.tvDiamondsLlNo = (android.widget.TextView) bindings[9];
		this.tvDiamondsNumber = (android.widget.TextView) bindings[6];
		this.tvFreeGiftLock = (android.widget.TextView) bindings[15];
		this.tvFreeGiftSend = (android.widget.TextView) bindings[16];
		this.tvGiftTitle = (android.widget.TextView) bindings[2];
		this.tvInputSend = (android.widget.TextView) bindings[13];
		this.vpGift = (android.support.v4.view.ViewPager) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets the lone dirty bit under the lock before requesting a rebind, so
			// hasPendingBindings already reports true when requestRebind returns.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any non-zero value counts, including the initial all-bits-set value.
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
			// The flags go back to zero here, which is what makes hasPendingBindings return false
			// after a pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogSendGiftBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil
				.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogSendGiftBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// With a null parent, the inflater ignores the XML root's layout params; bind then checks
		// the tag.
		return bind(inflater.inflate(R.layout.dialog_send_gift, null, false),
				bindingComponent);
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogSendGiftBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogSendGiftBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil picks the binding class from the layout id; with attachToRoot true, the
		// inflated view is also added to root.
		return android.databinding.DataBindingUtil
				.<com.yy.leopard.databinding.DialogSendGiftBinding> inflate(
						inflater, R.layout.dialog_send_gift, root,
						attachToRoot, bindingComponent);
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogSendGiftBinding bind(
			@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil
				.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogSendGiftBinding bind(
			@NonNull View view,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// The tag must equal this exact string. For example, a view inflated from
		// dialog_text_receive_gift carries a different tag and ends in the RuntimeException.
		if ("layout/dialog_send_gift_0".equals(view.getTag())) {
			return new com.yy.leopard.databinding.DialogSendGiftBinding(
					bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}
}
