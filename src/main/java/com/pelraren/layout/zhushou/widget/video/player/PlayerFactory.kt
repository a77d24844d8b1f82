/*
 * Builds each IPlayer for the video view, always as a new IJKPlayer.
 */
package com.pelraren.layout.zhushou.widget.video.player

import com.pelraren.layout.zhushou.widget.video.interf.IPlayer

class PlayerFactory {

    companion object {
        fun newInstance(): IPlayer =
                IJKPlayer()
    }

}
