package androidx.activity;

// Stand-in for androidx.activity's BackEventCompat, one step of a back gesture. It holds only the
// members this project calls: its constructor and the gesture's progress.
public final class BackEventCompat {
    private final float progress;

    public BackEventCompat(float touchX, float touchY, float progress, int swipeEdge) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }
}
