/* Stand-in for the radio SDK's fm.qingting.common.IQTPlayerEventListener: receives player events. */
package fm.qingting.common;

public interface IQTPlayerEventListener {
    void onQingTingEvent(QTPlayerEvent event);
}
