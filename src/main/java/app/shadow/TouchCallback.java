package app.shadow;

// Implemented by the view whose listener receives the touch callbacks.
public interface TouchCallback {
}
