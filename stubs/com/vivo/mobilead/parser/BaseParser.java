// Stands in for the ad SDK's base type of its response parsers.
package com.vivo.mobilead.parser;

public abstract class BaseParser {
}
