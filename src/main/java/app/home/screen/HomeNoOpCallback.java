package app.home.screen;

/**
 * Callback whose only override does nothing, for places that require a callback but need no
 * reaction.
 */
public final class HomeNoOpCallback extends b.n_2 {
    // Intentionally does nothing.
    @Override
    public final void a() {
    }
}
