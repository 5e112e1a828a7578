// Stands in for the ad SDK's base type of its network requests.
package com.vivo.mobilead.net;

public abstract class AbstractRequest {
}
