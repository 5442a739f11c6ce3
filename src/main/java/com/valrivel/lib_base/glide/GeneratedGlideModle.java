package com.valrivel.lib_base.glide;

import android.content.Context;

import java.io.File;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GeneratedGlideModle extends AppGlideModule {


    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Replaces Glide's disk cache with a "glide" folder under the external cache dir (the
        // internal one while external storage is unavailable), limited to 209715200 bytes
        // (200 × 1024 × 1024).
        super.applyOptions(context, builder);
        // 设置Glide缓存路径
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        builder.setDiskCache(new DiskLruCacheFactory(cacheDir.getAbsolutePath()+"/glide", 209715200L));
    }



    @Override
    public boolean isManifestParsingEnabled() {
        return super.isManifestParsingEnabled();
    }


}
