/* Stand-in for the radio SDK's fm.qingting.common.QTPlayerEvent: one player event (type and payload). */
package fm.qingting.common;

public class QTPlayerEvent {
    private final int type;
    private final Object data;

    public QTPlayerEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
