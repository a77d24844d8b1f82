/*
 * A FrameLayout that switches between a loading view, an error view, an empty view and one content
 * child by changing their visibility. The constructor reads the styled attributes, inflates the
 * three state views, styles the error and empty text, and then shows loading. Each state view is
 * added as a child the first time it is shown. Every addView path runs checkIsContentView, which
 * takes the first other child as the content view and hides it. mCurrentShowingView records the
 * visible view so that switchView can hide it, and mParams.height holds the height shared by the
 * state views.
 */
package com.pelraren.layout.zhushou.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.pelraren.api.compat.util.ConvertUtils
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.layout.R

/**
 * Desc: 自定义控件，可在xml中为其设置状态布局样式，加载中和成功布局要放在其内部第一个节点的位置
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 当前显示的状态页面
     */
    private var mCurrentShowingView: View? = null

    /**
     * 内容成功布局
     */
    private var mContentView: View? = null

    /**
     * 默认的高度（640dp 转换为像素）
     */
    private val defaultLayoutHeight = (App.instance.resources.displayMetrics.density * 640f + 0.5f).toInt()

    /**
     * 默认的加载中布局
     */
    private val defaultLoadingLayout = R.layout.state_layout_loading

    /**
     * 默认的错误布局
     */
    private val defaultErrorLayout = R.layout.state_layout_error

    /**
     * 默认的空布局
     */
    private val defaultEmptyLayout = R.layout.state_layout_empty


    /**
     * A top value of -1 means unset, so the layout's own drawable padding is kept. Sizes start at
     * 14sp converted to px, so they are applied even when no size attribute is given.
     */
    private var mEmptyTop = -1
    private var mEmptySize = ConvertUtils.sp2px(14f)
    private var mErrorTop = -1
    private var mErrorSize = ConvertUtils.sp2px(14f)

    /**
     * 加载中布局
     */
    private lateinit var mLoadingView: View

    /**
     * 错误视图布局
     */
    private lateinit var mErrorView: View

    /**
     * 空视图布局
     */
    private lateinit var mEmptyView: View

    /**
     * 重新加载的监听器
     */
    private var mOnReloadListener: OnReloadListener? = null

    /**
     * 设置整体页面布局参数
     */
    private lateinit var mParams: LayoutParams

    /**
     * A source of 0 means no drawable was given, so setEmptyAttrs/setErrorAttrs leave the layout's
     * drawable unchanged.
     */
    private var mEmptySrc: Int = 0
    private var mEmptyText: String? = null
    private var mEmptyColor: ColorStateList? = null

    private var mErrorSrc: Int = 0
    private var mErrorText: String? = null
    private var mErrorColor: ColorStateList? = null


    /**
     * The listener is read when a click happens, so it can be set after construction.
     */
    fun setOnReloadListener(onReloadListener: OnReloadListener?) {
        mOnReloadListener = onReloadListener
    }

    /**
     * The loading view is added here, during construction. Children declared in XML are added
     * after it, so the first of those children becomes the content view and is hidden at once.
     */
    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.StateLayout)
        try {
            //initialize the view like state layout background color,error layout,empty layout and loading layout
            val drawable =
                if (array.hasValue(R.styleable.StateLayout_state_layout_background)) {
                    // The same drawable instance is used as the background of all three state
                    // views.
                    ContextCompat.getDrawable(
                        context,
                        array.getResourceId(R.styleable.StateLayout_state_layout_background, -1)
                    )
                } else {
                    null
                }

            // No attribute selects the loading layout; use setLoadingView to replace it.
            mLoadingView =
                LayoutInflater.from(context).inflate(defaultLoadingLayout, null)

            //set background color for each layout
            drawable?.let { mLoadingView.background = it }

            // The view is inflated without a parent, so its root layout params are not kept. Its
            // height is set from mParams when it is first shown.
            mErrorView = LayoutInflater.from(context).inflate(
                array.getResourceId(
                    R.styleable.StateLayout_state_error_layout,
                    defaultErrorLayout
                ), null
            )

            // The reload click goes on the child with id layout_error if there is one, otherwise
            // on the whole error view.
            getErrorView().setOnClickListener {

                mOnReloadListener?.onReload()

            }
            //set background color for each layout
            drawable?.let { mErrorView.background = it }

            mEmptyView = LayoutInflater.from(context).inflate(
                array.getResourceId(
                    R.styleable.StateLayout_state_empty_layout,
                    defaultEmptyLayout
                ), null
            )

            //set background color for each layout
            drawable?.let { mEmptyView.background = it }


            // 设置页面整体高度
            var defaultHeight = defaultLayoutHeight

            // If the attribute holds a plain integer such as -1 (MATCH_PARENT) instead of a
            // dimension, the dimension read throws and getInt returns the integer. For -1, the
            // state views then fill the layout and fillViewport is turned on.
            if (array.hasValue(R.styleable.StateLayout_state_layout_height)) {
                defaultHeight = try {
                    array.getDimensionPixelOffset(
                        R.styleable.StateLayout_state_layout_height,
                        defaultLayoutHeight
                    )
                } catch (e: Exception) {
                    array.getInt(
                        R.styleable.StateLayout_state_layout_height,
                        defaultLayoutHeight
                    )
                }
            }

            // Width is always MATCH_PARENT; the height is shared by all three state views and
            // decides fillViewport.
            mParams = LayoutParams(LayoutParams.MATCH_PARENT, defaultHeight)

            // The fallback image is used only when the value is present but does not resolve to a
            // resource id.
            if (array.hasValue(R.styleable.StateLayout_state_empty_src)) {
                mEmptySrc = array.getResourceId(
                    R.styleable.StateLayout_state_empty_src,
                    R.mipmap.offline_store_empty
                )
            }

            if (array.hasValue(R.styleable.StateLayout_state_empty_top)) {
                // The value is converted to whole pixels. For example, 20dp at density 2.5 becomes
                // 50px.
                mEmptyTop =
                    array.getDimensionPixelSize(R.styleable.StateLayout_state_empty_top, -1)
            }

            if (array.hasValue(R.styleable.StateLayout_state_empty_text)) {
                mEmptyText = array.getText(R.styleable.StateLayout_state_empty_text).toString()
            }

            if (array.hasValue(R.styleable.StateLayout_state_empty_size)) {
                mEmptySize =
                    array.getDimensionPixelSize(R.styleable.StateLayout_state_empty_size, ConvertUtils.sp2px(14f))
            }

            if (array.hasValue(R.styleable.StateLayout_state_empty_color)) {
                mEmptyColor = array.getColorStateList(R.styleable.StateLayout_state_empty_color)
            }

            // This needs the empty layout to contain tv_empty, because getEmptyTextView returns a
            // non-null TextView.
            setEmptyAttrs()

            if (array.hasValue(R.styleable.StateLayout_state_error_src)) {
                mErrorSrc = array.getResourceId(
                    R.styleable.StateLayout_state_error_src,
                    R.mipmap.offline_store_empty
                )
            }

            if (array.hasValue(R.styleable.StateLayout_state_error_top)) {
                mErrorTop = array.getDimensionPixelSize(R.styleable.StateLayout_state_error_top, -1)
            }

            if (array.hasValue(R.styleable.StateLayout_state_error_text)) {
                mErrorText = array.getText(R.styleable.StateLayout_state_error_text).toString()
            }

            if (array.hasValue(R.styleable.StateLayout_state_error_size)) {
                mErrorSize = array.getDimensionPixelSize(R.styleable.StateLayout_state_error_size, ConvertUtils.sp2px(14f))
            }

            if (array.hasValue(R.styleable.StateLayout_state_error_color)) {
                mErrorColor = array.getColorStateList(R.styleable.StateLayout_state_error_color)
            }

            // This needs the error layout to contain tv_error.
            setErrorAttrs()
        }finally {
            array.recycle()
        }


        // On this first call mCurrentShowingView is null, so only the loading view is made
        // visible.
        showLoadingView()

    }


    /**
     * show loading layout
     */
    fun showLoadingView() {

        // addView without params uses FrameLayout's default match_parent params. The stored height
        // is then applied to getLoadingView(), which is the inner layout_loading child if one
        // exists and the root otherwise.
        if (mLoadingView.parent == null) {
            addView(mLoadingView)

            getLoadingView().layoutParams.height = mParams.height
        }

        switchView(mCurrentShowingView, mLoadingView)

        mCurrentShowingView = mLoadingView

        // Only has an effect when the view now showing is a NestedScrollView.
        setFillViewport(mParams.height == LayoutParams.MATCH_PARENT)
    }

    /**
     * show error layout
     */
    fun showErrorView() {

        if (mErrorView.parent == null) {
            addView(mErrorView)

            // As with loading, the height goes on the inner layout_error child if one exists.
            getErrorView().layoutParams.height = mParams.height
        }

        switchView(mCurrentShowingView, mErrorView)

        mCurrentShowingView = mErrorView

        setFillViewport(mParams.height == LayoutParams.MATCH_PARENT)
    }

    /**
     * show empty layout
     */
    fun showEmptyView() {

        if (mEmptyView.parent == null) {
            addView(mEmptyView)

            // The height goes on the inner layout_empty child if one exists.
            getEmptyView().layoutParams.height = mParams.height
        }

        switchView(mCurrentShowingView, mEmptyView)

        mCurrentShowingView = mEmptyView

        setFillViewport(mParams.height == LayoutParams.MATCH_PARENT)
    }

    /**
     * show success layout
     */
    fun showSuccessView() {

        // This needs a content child to have been added, or mContentView is null. If the content
        // is already visible nothing changes, and fillViewport is not updated on this path.
        if (mContentView!!.visibility != View.VISIBLE) {

            switchView(mCurrentShowingView, mContentView)

            mCurrentShowingView = mContentView

        }

    }



    /**
     * switch different sate layout view
     *
     * @param oldView
     * @param newView
     */
    private fun switchView(oldView: View?, newView: View?) {
        // Only the previously current view is hidden. Any other child keeps its visibility.
        oldView?.visibility = View.GONE

        newView?.visibility = View.VISIBLE
    }

    /**
     * reset state view height
     * @param height
     */
    fun setStateHeight(height: Int) {

        // Storing the height here means state views that are first attached later use it too.
        mParams.height = height

        getLoadingView().layoutParams.height = height

        getErrorView().layoutParams.height = height

        getEmptyView().layoutParams.height = height

        setFillViewport(mParams.height == LayoutParams.MATCH_PARENT)
    }


    /**
     * Only the first child that is not a state view becomes content. Later children are not hidden
     * and are not switched by the show methods.
     */
    private fun checkIsContentView(childView: View) {
        if (mContentView == null) {
            if (childView !== mErrorView && childView !== mLoadingView && childView !== mEmptyView) {
                mContentView = childView

                mContentView!!.visibility = View.GONE
            }
        }
    }

    private fun setFillViewport(fillViewport: Boolean) {
        // The is-check also rules out null, and the cast relies on it.
        if(mCurrentShowingView != null && mCurrentShowingView is NestedScrollView){
            (mCurrentShowingView as NestedScrollView).isFillViewport = fillViewport
        }

    }

    /**
     * 重新加载的监听器中有回调方法
     */
    interface OnReloadListener {
        /**
         * 当错误视图的重新加载事件触发时，回调此方法
         */
        fun onReload()
    }

    /**
     * @return 返回加载视图的根布局
     */
    fun getLoadingView(): View {
        // The height in the show methods and in setStateHeight is applied to the view this
        // returns.
        return mLoadingView.findViewById(R.id.layout_loading) ?: mLoadingView
    }

    /**
     * 设置loadingView
     */
    fun setLoadingView(view: View) {
        // The replacement is not added here. The next showLoadingView adds it, because its parent
        // is null.
        removeView(mLoadingView)
        mLoadingView = view
    }

    /**
     * 获取此视图的错误布局
     */
    fun getErrorView(): View {
       return  mErrorView.findViewById(R.id.layout_error) ?: mErrorView
    }

    /**
     *  设置此布局的错误视图，不应用xml中设置的错误样式属性
     */
    fun setErrorView(view: View) {
        // Passing false means the XML error styling is not applied to the new view.
        setErrorView(view, false)
    }

    /**
     * 获取空布局
     */
    fun getEmptyView(): View {
        return mEmptyView.findViewById(R.id.layout_empty) ?: mEmptyView
    }


    /**
     * 设置空视图
     */
    fun setEmptyView(view: View) {
        setEmptyView(view, false)
    }


    /**
     * Only setEmptySrc uses this, so the layout must contain iv_empty. The XML src attribute goes
     * on tv_empty as a top compound drawable instead.
     */
    private fun getEmptyImageView(): ImageView {
        return mEmptyView.findViewById(R.id.iv_empty)
    }

    private fun getEmptyTextView(): TextView {
        return mEmptyView.findViewById(R.id.tv_empty)
    }


    private fun getErrorTextView(): TextView {
        return mErrorView.findViewById(R.id.tv_error)
    }


    /**
     * 设置加载布局的资源ID
     */
    fun setLoadingView(resId: Int) {
        setLoadingView(LayoutInflater.from(context).inflate(resId, null))
    }


    /**
     * 设置错误视图
     */
    fun setErrorView(view: View?, attrs: Boolean) {
        // A null view is ignored and the current error view is kept.
        if (view != null) {
            removeView(mErrorView)

            mErrorView = view

            // The click handler has to be set again because the view is new. The empty view never
            // gets one.
            getErrorView().setOnClickListener {
                mOnReloadListener?.onReload()
            }

            // Passing true applies the values read from XML, which needs tv_error in the new view.
            if (attrs) {
                setErrorAttrs()
            }
        }
    }

    private fun setErrorAttrs() {
        val errorTextView = getErrorTextView()

        // The drawable goes in the top slot, and the other three slots are cleared.
        if (mErrorSrc != 0) {
            errorTextView.setCompoundDrawablesWithIntrinsicBounds(0, mErrorSrc, 0, 0)
        }

        if (mErrorTop != -1) {
            errorTextView.compoundDrawablePadding = mErrorTop
        }

        if (mErrorText != null) {
            errorTextView.text = mErrorText
        }

        // mErrorSize is never -1 unless it was set to that, so a text size is normally always
        // applied.
        if (mErrorSize != -1) {
            errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mErrorSize.toFloat())
        }

        if (mErrorColor != null) {
            errorTextView.setTextColor(mErrorColor!!)
        }
    }


    /**
     * 设置此布局的错误布局的资源ID
     */
    fun setErrorView(resId: Int) {
        // Inflates without a parent and does not apply the XML error styling.
        setErrorView(LayoutInflater.from(context).inflate(resId, null))
    }

    /**
     * 设置错误视图的资源id
     */
    fun setErrorView(resId: Int, attrs: Boolean) {
         setErrorView(LayoutInflater.from(context).inflate(resId, null), attrs)
    }

    fun setErrorText(resId: Int) {

        setErrorText(context.getString(resId))
    }

    /**
     * Passing null clears the text.
     */
    fun setErrorText(text: String?) {
        getErrorTextView().text = text
    }

    fun setErrorSrc(resId: Int) {
        setErrorSrc(ContextCompat.getDrawable(context, resId))
    }

    /**
     * Replaces all four compound drawables with just a top drawable. Passing null removes the
     * image.
     */
    fun setErrorSrc(drawable: Drawable?) {
        getErrorTextView()
            .setCompoundDrawablesWithIntrinsicBounds(
                null,
                drawable,
                null,
                null
            )
    }

    /**
     *  设置空布局view
     */
    fun setEmptyView(view: View?, attrs: Boolean) {
        // Unlike setErrorView, no click handler is attached to the new empty view.
        if (view != null) {
            removeView(mEmptyView)

            mEmptyView = view

            if (attrs) {

                // Needs tv_empty in the new view.
                this.setEmptyAttrs()
            }
        }
    }

    private fun setEmptyAttrs() {
        val emptyTextView = getEmptyTextView()

        if (mEmptySrc != 0) {
            emptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, mEmptySrc, 0, 0)
        }

        if (mEmptyTop != -1) {
            emptyTextView.compoundDrawablePadding = mEmptyTop
        }

        if (mEmptyText != null) {
            emptyTextView.text = mEmptyText
        }

        if (mEmptySize != -1) {
            emptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEmptySize.toFloat())
        }

        if (mEmptyColor != null) {
            emptyTextView.setTextColor(mEmptyColor!!)
        }
    }


    /**
     * empty view
     *
     * @param resId
     */
    fun setEmptyView(resId: Int) {
         // Inflates without a parent and does not apply the XML empty styling.
         setEmptyView(LayoutInflater.from(context).inflate(resId, null))
    }

    /**
     * empty view
     *
     * @param resId
     */
    fun setEmptyView(resId: Int, attrs: Boolean) {
         setEmptyView(LayoutInflater.from(context).inflate(resId, null), attrs)
    }

    fun setEmptyText(resId: Int) {
         setEmptyText(context.getString(resId))
    }

    fun setEmptyText(text: String?) {
        // Passing null clears the text.
        getEmptyTextView().text = text
    }

    fun setEmptySrc(resId: Int) {
        setEmptySrc(ContextCompat.getDrawable(context, resId))
    }

    fun setEmptySrc(drawable: Drawable?) {
        // Sets the image on the iv_empty ImageView, not as a compound drawable on the text the way
        // setErrorSrc does.
        getEmptyImageView().setImageDrawable(drawable)
    }


    /**
     *
     * @return currently empty view is in parent view and visible
     */
    fun isEmptyShowing(): Boolean {
        // A newly inflated view is already VISIBLE, so the parent check keeps this false until the
        // view has been shown at least once.
        return mEmptyView.parent != null && mEmptyView.visibility == View.VISIBLE
    }

    /**
     *
     * @return currently error view is in parent view and visible
     */
    fun isErrorShowing(): Boolean {
        // Same check as isEmptyShowing; error counts as showing only after it has been attached
        // and while it is visible.
        return mErrorView.parent != null && mErrorView.visibility == View.VISIBLE
    }


    /**
     * Every addView overload calls checkIsContentView, so the content view is found whichever
     * overload the caller or the inflater uses.
     */
    override fun addView(child: View) {
        checkIsContentView(child)

        super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        checkIsContentView(child)

        super.addView(child, index)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        checkIsContentView(child)

        super.addView(child, index, params)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        checkIsContentView(child)

        super.addView(child, params)
    }

    override fun addView(child: View, width: Int, height: Int) {
        checkIsContentView(child)

        super.addView(child, width, height)
    }

    /**
     * The addViewInLayout paths are checked as well, since they add children without going through
     * addView.
     */
    override fun addViewInLayout(child: View, index: Int, params: ViewGroup.LayoutParams): Boolean {
        checkIsContentView(child)

        return super.addViewInLayout(child, index, params)
    }

    override fun addViewInLayout(
        child: View,
        index: Int,
        params: ViewGroup.LayoutParams,
        preventRequestLayout: Boolean
    ): Boolean {
        checkIsContentView(child)

        return super.addViewInLayout(child, index, params, preventRequestLayout)
    }

}
