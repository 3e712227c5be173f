// Stand-in for GalleryFinal's ThemeConfig: the picker theme; the stand-in picker has no screen, so it
// holds nothing.
package cn.finalteam.galleryfinal;

public class ThemeConfig {

    private ThemeConfig() {
    }

    public static class Builder {
        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
