package app.editor.decor;

public class EmptyDownloadListener implements n.p.b {
    public EmptyDownloadListener(FontAdapter adapter) {

    }

    @Override
    public void a() {

    }
}
