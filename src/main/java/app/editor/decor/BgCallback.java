/*
 * Carries the owning BackgroundPagerAdapter into the BgItemAdapter it is given to.
 */
package app.editor.decor;

public class BgCallback {

    public final BackgroundPagerAdapter tab;

    public BgCallback(BackgroundPagerAdapter pagerAdapter) {
        this.tab = pagerAdapter;
    }

}
