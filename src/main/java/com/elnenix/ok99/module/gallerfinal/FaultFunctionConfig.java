/*
 * Builds the GalleryFinal options for fault photos: the camera is allowed, and editing, cropping,
 * rotating and preview are all off. Each call returns a new config.
 */
package com.elnenix.ok99.module.gallerfinal;

import cn.finalteam.galleryfinal.FunctionConfig;

public class FaultFunctionConfig {
    public static FunctionConfig buildFaultConfig() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(false)
                .setEnableCrop(false)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .setForceCrop(false)
                .setForceCropEdit(false)
                .setEnablePreview(false)
                .build();
        return functionConfig;
    }
}
