// Stand-in for Firebase Auth's start-TOTP-enrollment response: zza session info, zzb code interval
// seconds, zzc code length, zzd enrollment deadline, zze hashing algorithm, zzf secret key.
package com.google.android.gms.internal.firebase_auth_api;

public class zzahy extends zzahs {
    private final String sessionInfo;
    private final int codeIntervalSeconds;
    private final int codeLength;
    private final long enrollmentDeadline;
    private final String hashingAlgorithm;
    private final String secretKey;

    public zzahy(String sessionInfo, int codeIntervalSeconds, int codeLength, long enrollmentDeadline,
            String hashingAlgorithm, String secretKey) {
        this.sessionInfo = sessionInfo;
        this.codeIntervalSeconds = codeIntervalSeconds;
        this.codeLength = codeLength;
        this.enrollmentDeadline = enrollmentDeadline;
        this.hashingAlgorithm = hashingAlgorithm;
        this.secretKey = secretKey;
    }

    public String zza() {
        return sessionInfo;
    }

    public int zzb() {
        return codeIntervalSeconds;
    }

    public int zzc() {
        return codeLength;
    }

    public long zzd() {
        return enrollmentDeadline;
    }

    public String zze() {
        return hashingAlgorithm;
    }

    public String zzf() {
        return secretKey;
    }
}
