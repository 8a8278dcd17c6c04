package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.cydeno.zainhr.view.main.zdd_academy.glide.GlideRequests;
import com.cydeno.zainhr.view.main.zdd_academy.glide.OkHttpGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class Glide's annotation processor generates: Glide loads it by
 * name, runs the app's OkHttpGlideModule through it and builds GlideRequests with its factory, so
 * that Glide.with(...) can be cast to GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final OkHttpGlideModule appGlideModule;

    /**
     * The module is made once here and every Glide callback hands on to it, so its options and
     * components apply as if Glide had found it itself.
     */
    GeneratedAppGlideModuleImpl() {
        appGlideModule = new OkHttpGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no library module is left out.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle,
                    RequestManagerTreeNode treeNode, Context context) {
                // Every request manager Glide builds is a GlideRequests, which is what makes the
                // cast of Glide.with(...) hold.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
