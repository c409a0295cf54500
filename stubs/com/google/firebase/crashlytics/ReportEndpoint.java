// Stand-in for the crash-report server that reports are uploaded to: it keeps what it receives,
// as "identifier:report", in arrival order.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class ReportEndpoint {
    public final List<String> received = new ArrayList<>();

    public synchronized void upload(String identifier, String report) {
        received.add(identifier + ":" + report);
    }
}
