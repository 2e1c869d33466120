package app.editor.decor;

public class FontLifecycleObserver implements n.p.d {

    public FontLifecycleObserver(FontAdapter adapter) {
    }

    @Override
    public void onPause() {
    }
}
