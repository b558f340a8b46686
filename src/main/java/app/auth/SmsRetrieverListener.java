/*
 * Combines three unrelated roles that share no state. It checks that a byte range is well-formed
 * UTF-8, acts as an ExecutorFactory that yields a single-thread executor, and acts as an
 * OnFailureListener that logs through SmsRetrieverHelper.logger.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.q_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.OnFailureListener;

public final class SmsRetrieverListener implements ExecutorFactory, Payload, OnFailureListener {
    public SmsRetrieverListener(int i) {
    }

    // Checks that bytes[index..limit) hold well-formed UTF-8.
    public boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // Fast path: skips leading ASCII bytes, which are non-negative as signed Java bytes.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                // Leads below -32 start two-byte sequences. Requiring -62 or above rejects
                // overlong leads and stray continuation bytes, and a continuation byte must be -65
                // or less. Example: {-61, -87} passes: -61 >= -62, -87 <= -65, index becomes 2,
                // and the loop ends true.
                if (first < -32) {
                    if (next >= limit) {
                        return false;
                    }
                    if (first >= -62) {
                        index = next + 1;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return false;
                } else if (first < -16) {
                    if (next >= limit - 1) {
                        // When too few bytes remain for the sequence, the check is handed to
                        // q_2.a, and only a return of 0 counts as valid.
                        return q_2.a(bytes, next, limit) == 0;
                    }
                    int afterSecond = next + 1;
                    byte second = bytes[next];
                    // For three-byte sequences, a lead of -32 needs a second byte of at least -96,
                    // and a lead of -19 needs one below -96.
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                        index = afterSecond + 1;
                        if (bytes[afterSecond] <= -65) {
                            continue;
                        }
                    }
                    return false;
                } else {
                    if (next >= limit - 2) {
                        return q_2.a(bytes, next, limit) == 0;
                    }
                    int afterSecond = next + 1;
                    byte second = bytes[next];
                    if (second <= -65 && (((first << 28) + (second + 112)) >> 30) == 0) {
                        int afterThird = afterSecond + 1;
                        if (bytes[afterSecond] <= -65) {
                            index = afterThird + 1;
                            if (bytes[afterThird] <= -65) {
                                continue;
                            }
                        }
                    }
                    return false;
                }
            }
            index = next;
        }
        return true;
    }

    @Override
    public ExecutorService newExecutor(int i) {
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        // One core thread, one maximum thread and an unbounded queue make tasks run one at a time.
        // Core timeout lets the thread end after 60 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), defaultThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // Wrapping hides the ThreadPoolExecutor, so callers cannot reconfigure it.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public void onFailure(Exception exc) {
        SmsRetrieverHelper.logger.e("SmsRetrieverClient failed to start: ".concat(String.valueOf(exc.getMessage())));
    }
}
