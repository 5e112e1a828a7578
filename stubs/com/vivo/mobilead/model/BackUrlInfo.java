// Stand-in for the ad SDK's back-link info, passed along with a click.
package com.vivo.mobilead.model;

public class BackUrlInfo {
}
