// Stand-in for the audience SDK's HTTP GET task: answers every audience request with an empty profile, sends nothing.
package app.tracking;

import android.os.AsyncTask;

import java.util.HashMap;

/**
 * Plain stand-in: the audience service knows no profile for this device.
 */
public class AudienceRequestTask extends AsyncTask<String, Void, String> {

    private final HashMap<String, String> headers;
    private final int timeoutMs;

    public AudienceRequestTask(HashMap<String, String> headers, int timeoutMs) {
        this.headers = headers;
        this.timeoutMs = timeoutMs;
    }

    @Override
    protected String doInBackground(String... urls) {
        return "{\"Profile\":{}}";
    }
}
