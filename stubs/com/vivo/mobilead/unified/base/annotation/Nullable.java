// Stand-in for the ad SDK's @Nullable marker annotation.
package com.vivo.mobilead.unified.base.annotation;

public @interface Nullable {
}
