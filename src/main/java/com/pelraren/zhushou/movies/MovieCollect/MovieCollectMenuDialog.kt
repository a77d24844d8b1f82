/*
 * Bottom-sheet dialog that offers delete and move actions for a collected movie. Its type is
 * injected from the arguments in initView and picks the move label. Each click dismisses the
 * dialog first and then notifies the optional listener.
 */
package com.pelraren.zhushou.movies.MovieCollect

import android.view.Gravity
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.zhushou.movies.databinding.DialogMovieCollectMenuBinding
import com.pelraren.zhushou.res.R

class MovieCollectMenuDialog : BaseVbDialogFragment<DialogMovieCollectMenuBinding>() {

    /**
     * Defaults to WANT_WATCH and is replaced by the "type" argument when injection runs.
     */
    @JvmField
    @Autowired
    var type = MovieCollectPagerAdapter.WANT_WATCH

    interface MovieCollectMenuDialogListener {
        fun onDeleteClicked()
        fun onWatchClicked()
    }

    var movieCollectMenuDialogListener: MovieCollectMenuDialogListener? = null

    /** The call form that callers use for [movieCollectMenuDialogListener]. */
    @JvmName("putMovieCollectMenuDialogListener")
    fun setMovieCollectMenuDialogListener(listener: MovieCollectMenuDialogListener?) {
        movieCollectMenuDialogListener = listener
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Anchors the window to the bottom and uses the bottom slide animation.
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.AnimBottom
            }
            // Makes the dialog full width and only as tall as its content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun initView() {
        // Must run before type is read, or the default value is used.
        ARouter.getInstance().inject(this)
        // The want-watch tab offers a move to watched; any other value offers a move back to
        // want-watch.
        when (type) {
            MovieCollectPagerAdapter.WANT_WATCH -> {
                mViewBind.tvWatch.text = activity?.getString(R.string.movie_collect_no_watch)
            }
            else -> {
                mViewBind.tvWatch.text = activity?.getString(R.string.movie_collect_move_to_want_watch)
            }
        }
        mViewBind.tvDelete.setOnClickListener {
            // The dialog is dismissed before the callback, so the listener runs after it starts
            // closing.
            dismiss()
            movieCollectMenuDialogListener?.onDeleteClicked()
        }
        mViewBind.tvWatch.setOnClickListener {
            dismiss()
            movieCollectMenuDialogListener?.onWatchClicked()
        }
    }
}
