// Stand-in for GalleryFinal's FunctionConfig: the picker options (kept; the stand-in picker neither
// edits, crops nor rotates).
package cn.finalteam.galleryfinal;

/**
 * The options are stored, but no getter reads them, so the stub picker ignores them; the library's
 * FunctionConfig exposes them and also carries a multi-select count, which this one lacks.
 */
public class FunctionConfig {

    private final boolean editable;
    private final boolean crop;
    private final boolean rotate;
    private final boolean camera;
    private final boolean forceCrop;
    private final boolean forceCropEdit;
    private final boolean preview;

    private FunctionConfig(Builder b) {
        editable = b.editable;
        crop = b.crop;
        rotate = b.rotate;
        camera = b.camera;
        forceCrop = b.forceCrop;
        forceCropEdit = b.forceCropEdit;
        preview = b.preview;
    }

    public static class Builder {
        private boolean editable;
        private boolean crop;
        private boolean rotate;
        private boolean camera;
        private boolean forceCrop;
        private boolean forceCropEdit;
        private boolean preview;

        public Builder setEnableEdit(boolean enable) {
            editable = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            crop = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            rotate = enable;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            camera = enable;
            return this;
        }

        public Builder setForceCrop(boolean force) {
            forceCrop = force;
            return this;
        }

        public Builder setForceCropEdit(boolean force) {
            forceCropEdit = force;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            preview = enable;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
