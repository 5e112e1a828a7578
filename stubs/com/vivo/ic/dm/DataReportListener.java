// Stands in for the SDK download manager's report callback; the stand-in manager reports nothing.
package com.vivo.ic.dm;

public interface DataReportListener {
}
