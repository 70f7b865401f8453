/*
 * Wraps the dialog_home_page_task layout in typed view fields: a FrameLayout root, a LinearLayout,
 * two images, a text label and a button. The static factories either inflate the layout or take an
 * existing view, check its layout tag and call the constructor. The constructor fills a six-slot
 * array and assigns each field from a fixed index. Nothing is bound to data, so executeBindings
 * only clears the flag that invalidateAll sets.
 */
package com.yy.leopard.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.leopard.R;

public class DialogHomePageTaskBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// These indices must agree with the casts in the constructor: btn_task in slot 5 is read
		// back as a Button, and iv_task and iv_full_task in slots 2 and 3 as ImageViews.
		sViewsWithIds.put(R.id.task_iv_layout, 1);
		sViewsWithIds.put(R.id.iv_task, 2);
		sViewsWithIds.put(R.id.iv_full_task, 3);
		sViewsWithIds.put(R.id.tv_task, 4);
		sViewsWithIds.put(R.id.btn_task, 5);
	}
	@NonNull
	public final android.widget.Button btnTask;
	@NonNull
	public final android.widget.ImageView ivFullTask;
	@NonNull
	public final android.widget.ImageView ivTask;
	@NonNull
	private final android.widget.FrameLayout mboundView0;
	@NonNull
	public final android.widget.LinearLayout taskIvLayout;
	@NonNull
	public final android.widget.TextView tvTask;
	private long mDirtyFlags = -1L;

	public DialogHomePageTaskBinding(
			@NonNull android.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		super(bindingComponent, root, 0);
		// Six slots: index 0 for the root plus one for each id above.
		final Object[] bindings = mapBindings(bindingComponent, root, 6,
				sIncludes, sViewsWithIds);
		this.btnTask = (android.widget.Button) bindings[5];
		this.ivFullTask = (android.widget.ImageView) bindings[3];
		this.ivTask = (android.widget.ImageView) bindings[2];
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.taskIvLayout = (android.widget.LinearLayout) bindings[1];
		this.tvTask = (android.widget.TextView) bindings[4];
		// Stores this binding on the root view so that DataBindingUtil can later look it up from
		// that view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the only dirty bit this binding sets; any non-zero value makes
			// hasPendingBindings return true.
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
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogHomePageTaskBinding inflate(
			@NonNull LayoutInflater inflater) {
		// Chains to the two-argument overload with the default component from DataBindingUtil,
		// which is null unless the app set one.
		return inflate(inflater, android.databinding.DataBindingUtil
				.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogHomePageTaskBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// With no parent, the inflater drops the layout params of the XML root. Use the overload
		// that takes a ViewGroup when those params matter.
		return bind(inflater.inflate(R.layout.dialog_home_page_task, null,
				false), bindingComponent);
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogHomePageTaskBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogHomePageTaskBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Passing root lets its layout params apply to the inflated view; with attachToRoot true,
		// the view is also added to root.
		return android.databinding.DataBindingUtil
				.<com.yy.leopard.databinding.DialogHomePageTaskBinding> inflate(
						inflater, R.layout.dialog_home_page_task, root,
						attachToRoot, bindingComponent);
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogHomePageTaskBinding bind(
			@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil
				.getDefaultComponent());
	}

	@NonNull
	public static com.yy.leopard.databinding.DialogHomePageTaskBinding bind(
			@NonNull View view,
			@Nullable android.databinding.DataBindingComponent bindingComponent) {
		if ("layout/dialog_home_page_task_0".equals(view.getTag())) {
			return new com.yy.leopard.databinding.DialogHomePageTaskBinding(
					bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}
}
