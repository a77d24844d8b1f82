package com.pelraren.gmzhushou.widget;

/**
 * FlowIndicator interface.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

	/**
	 * Bind ViewFlow view to indicator.
	 */
	public void setViewFlow(ViewFlow view);

	/**
	 * On scrolled.
	 */
	public void onScrolled(int h, int v, int oldh, int oldv);

}
