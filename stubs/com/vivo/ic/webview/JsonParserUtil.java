// Stands in for the web view library's JSON getters, the same as the SDK library's.
package com.vivo.ic.webview;

public class JsonParserUtil extends com.vivo.ic.jsonparser.JsonParserUtil {
}
