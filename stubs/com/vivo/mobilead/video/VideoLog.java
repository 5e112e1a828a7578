// Stands in for the ad SDK's video log tag holder.
package com.vivo.mobilead.video;

public class VideoLog {
}
