/*
 * Pairs a source string with a tag telling whether it is a package name or a public source
 * directory path. Instances come only from the static factories, which store the string as given,
 * with no parsing or checks. The IntDef limits the tag to the two constants only through
 * compile-time lint checks.
 */
package com.garrolia.library.config;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <br>Description:包名 标示
 */

public class PackageScheme {

    public static final int TYPE_PACKAGE_NAME = 0;
    public static final int TYPE_PUB_SOURCE_DIR = 1;

    @IntDef({TYPE_PACKAGE_NAME, TYPE_PUB_SOURCE_DIR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceFrom {

    }

    public String source;
    public int type;

    private PackageScheme() {

    }

    static PackageScheme parse(String source, @SourceFrom int from) {
        PackageScheme scheme = new PackageScheme();
        scheme.type = from;
        scheme.source = source;
        return scheme;
    }

    public static PackageScheme parsePackageName(String pkgName) {
        return parse(pkgName, PackageScheme.TYPE_PACKAGE_NAME);
    }

    public static PackageScheme parsePubSourceDir(String pubDir) {
        return parse(pubDir, PackageScheme.TYPE_PUB_SOURCE_DIR);
    }
}
