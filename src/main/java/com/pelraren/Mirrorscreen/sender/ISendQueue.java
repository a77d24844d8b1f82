/*
 * Frame queue contract where producers put frames and consumers take them, with a buffer size, a
 * listener and start/stop control.
 */
package com.pelraren.Mirrorscreen.sender;

import com.pelraren.Mirrorscreen.entity.Frame;

public interface ISendQueue {

    void setSendQueueListener(SendQueueListener l);

    void setBufferSize(int size);

    void putFrame(Frame frame) ;

    Frame takeFrame() ;

    void stop() ;

    void start() ;
}
