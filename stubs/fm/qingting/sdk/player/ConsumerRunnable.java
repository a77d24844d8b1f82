/* Stand-in for the radio SDK's fm.qingting.sdk.player.ConsumerRunnable: runs QTPlayer's queue loop. */
package fm.qingting.sdk.player;

class ConsumerRunnable implements Runnable {
    private final QTPlayer player;

    ConsumerRunnable(QTPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.consume();
    }
}
