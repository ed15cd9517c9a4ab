/*
 * Builds the TLS trust configuration for the camera image connections and publishes it through one
 * static field. Three PEM certificates embedded as string constants are parsed into X509
 * certificates. They are then combined with the platform's trusted roots into an OkHttp
 * HandshakeCertificates. Callers run initTrustManagers once, then read clientCertificates to set
 * up their HTTP clients. If any certificate fails to parse, the field is not assigned, so it stays
 * null until a later call succeeds.
 */
package com.oblaza.library.net;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import okhttp3.tls.HandshakeCertificates;

/**
 * Static-only holder: the private constructor blocks instances, and all state lives in the public
 * static clientCertificates field, which initTrustManagers fills.
 */
public class ControlTrustManagerCameras {

    /**
     * PEM text of the first bundled server certificate, parsed in initTrustManagersV2 and added as
     * an extra trust anchor. It is package-private, unlike certificate3, so other classes in this
     * package can read it. The base64 body must stay byte-exact, because a single changed
     * character makes generateCertificate throw and leaves clientCertificates unset.
     */
    static final String certificate1 =
            "-----BEGIN CERTIFICATE-----\n" +
                    "MIIGrDCCBZSgAwIBAgIJAIqfFtuqgJpLMA0GCSqGSIb3DQEBCwUAMIG0MQswCQYD\n" +
                    "VQQGEwJVUzEQMA4GA1UECBMHQXJpem9uYTETMBEGA1UEBxMKU2NvdHRzZGFsZTEa\n" +
                    "MBgGA1UEChMRR29EYWRkeS5jb20sIEluYy4xLTArBgNVBAsTJGh0dHA6Ly9jZXJ0\n" +
                    "cy5nb2RhZGR5LmNvbS9yZXBvc2l0b3J5LzEzMDEGA1UEAxMqR28gRGFkZHkgU2Vj\n" +
                    "dXJlIENlcnRpZmljYXRlIEF1dGhvcml0eSAtIEcyMB4XDTIwMDIyMzEyNDYyMloX\n" +
                    "DTIyMDQyMzIyNTQwMlowOjEhMB8GA1UECxMYRG9tYWluIENvbnRyb2wgVmFsaWRh\n" +
                    "dGVkMRUwEwYDVQQDDAwqLm55Y3RtYy5vcmcwggEiMA0GCSqGSIb3DQEBAQUAA4IB\n" +
                    "DwAwggEKAoIBAQCnTccIlw5qZM442PB9/j5WS2xcDmrMhFLWwA0q+tvs4rIjrnRc\n" +
                    "qJ6Anxo36LWjZmj35EoSoyuQLEvcYX85pVemxfBnDGS6gCswxfD21lxcdrhHJGj+\n" +
                    "2flbH4FoQJMAVG+0xS/jR6bWuP6CYB9j3Ym2VOWGdcwWIE/k56tEHLr45IwWWZ4f\n" +
                    "z3ZKTqQQMuzomUZhAzdysx22Ic/ZHlcwe4TxsBEJANSNyhgUWlozjwxiEtYi5UUP\n" +
                    "2Io9h1Hu5ELz/U2Ri669uqKf8G7sG8cGR6BpVuSYOmBDdxkNvsYMtFQVA04BorVn\n" +
                    "UMUbpJbO653jHlcp6gOs+OEzkcd/MYMBI5u5AgMBAAGjggM4MIIDNDAMBgNVHRMB\n" +
                    "Af8EAjAAMB0GA1UdJQQWMBQGCCsGAQUFBwMBBggrBgEFBQcDAjAOBgNVHQ8BAf8E\n" +
                    "BAMCBaAwOAYDVR0fBDEwLzAtoCugKYYnaHR0cDovL2NybC5nb2RhZGR5LmNvbS9n\n" +
                    "ZGlnMnMxLTE3NDMuY3JsMF0GA1UdIARWMFQwSAYLYIZIAYb9bQEHFwEwOTA3Bggr\n" +
                    "BgEFBQcCARYraHR0cDovL2NlcnRpZmljYXRlcy5nb2RhZGR5LmNvbS9yZXBvc2l0\n" +
                    "b3J5LzAIBgZngQwBAgEwdgYIKwYBBQUHAQEEajBoMCQGCCsGAQUFBzABhhhodHRw\n" +
                    "Oi8vb2NzcC5nb2RhZGR5LmNvbS8wQAYIKwYBBQUHMAKGNGh0dHA6Ly9jZXJ0aWZp\n" +
                    "Y2F0ZXMuZ29kYWRkeS5jb20vcmVwb3NpdG9yeS9nZGlnMi5jcnQwHwYDVR0jBBgw\n" +
                    "FoAUQMK9J47MNIMwojPX+2yz8LQsgM4wIwYDVR0RBBwwGoIMKi5ueWN0bWMub3Jn\n" +
                    "ggpueWN0bWMub3JnMB0GA1UdDgQWBBSS/HUx79HOru2W3/Zb7Yxlp5UMNTCCAX0G\n" +
                    "CisGAQQB1nkCBAIEggFtBIIBaQFnAHYApLkJkLQYWBSHuxOizGdwCjw1mAT5G9+4\n" +
                    "43fNDsgN3BAAAAFwchWsfQAABAMARzBFAiEA1SD0/JPPFmm8zd1ijr8jEsSmpeeG\n" +
                    "7l/ox5KFtGzinhQCIHKMQ/au8TUSzo6LyEF/AM7ft/tnEBDnG1t41wTKRb/nAHUA\n" +
                    "7ku9t3XOYLrhQmkfq+GeZqMPfl+wctiDAMR7iXqo/csAAAFwchWwWQAABAMARjBE\n" +
                    "AiAsHbCqw1rut+3tMLYplqDsCVExDqOpUJIfGvkqTusVtwIgRhdXQiGL7rzkRzyw\n" +
                    "sBsfZx2ia2vDN39cQNDcpxfuj58AdgBWFAaaL9fC7NP14b1Esj7HRna5vJkRXMDv\n" +
                    "lJhV1onQ3QAAAXByFbLUAAAEAwBHMEUCIQDwb7evQDc/tAv57lns8ZeYUCROBt2r\n" +
                    "z9G3ZG8JEOHarAIgKB4NkJaSNV/rnoT7d06LLqFmg+IrKFlJNkTs+FBLy4gwDQYJ\n" +
                    "KoZIhvcNAQELBQADggEBAFrjcbxrVHphZUnG/353y7YeuCGJHM6SeGpBLm+4Aers\n" +
                    "ru60ISjlnnUBLpL9zI4uSbeXIjLiwGxbYToI+/IFKIfvqP/c/WhoXsTZ3ZY88X3k\n" +
                    "hu5f8XGBVa2GaIDml7djiMnM2Dv7UhQCKWbEDhs6L7neZJmHOsi6a/gzLVwdOse0\n" +
                    "R0VEVkZ7JHhFus37OWmUFwBxZapfDgjuiIUt8C5fXFyg5x94WPdUidjIMcoA8ZVJ\n" +
                    "JHnjOkMBtx6+gRl34ymdbLD1+edzqxJvi3xKnHBoTjrYErszEo6ppO4RlJrDGuBa\n" +
                    "D0iP9nAJ0P4FvC8d4LFR4TuZOgSg2BNpG9IS1xQ++9I=\n" +
                    "-----END CERTIFICATE-----\n";

    /**
     * PEM text of the second bundled certificate. It follows the same rules as certificate1:
     * package-visible, parsed once per init call, and any edit to the encoded lines breaks parsing
     * for all three certificates, since they share one try block.
     */
    static final String certificate2 =
            "-----BEGIN CERTIFICATE-----\n" +
                    "MIIGvzCCBaegAwIBAgIQRhBw9GUJCegSOdugd4CG/zANBgkqhkiG9w0BAQsFADCB\n" +
                    "lTELMAkGA1UEBhMCR0IxGzAZBgNVBAgTEkdyZWF0ZXIgTWFuY2hlc3RlcjEQMA4G\n" +
                    "A1UEBxMHU2FsZm9yZDEYMBYGA1UEChMPU2VjdGlnbyBMaW1pdGVkMT0wOwYDVQQD\n" +
                    "EzRTZWN0aWdvIFJTQSBPcmdhbml6YXRpb24gVmFsaWRhdGlvbiBTZWN1cmUgU2Vy\n" +
                    "dmVyIENBMB4XDTIwMDUxNDAwMDAwMFoXDTIxMDUxNDIzNTk1OVowgacxCzAJBgNV\n" +
                    "BAYTAlVTMQ4wDAYDVQQREwU0ODkxMzERMA8GA1UECBMITWljaGlnYW4xEDAOBgNV\n" +
                    "BAcTB0xhbnNpbmcxGzAZBgNVBAkTEjcyODUgUGFyc29ucyBEcml2ZTEaMBgGA1UE\n" +
                    "ChMRU3RhdGUgb2YgTWljaGlnYW4xDTALBgNVBAsTBE1ET1QxGzAZBgNVBAMTEm1k\n" +
                    "b3RjZi5zdGF0ZS5taS51czCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEB\n" +
                    "AJz/fXL/MxS0cLuRXZbvvhTGVMk0fAhGLssu1jYrrqAU6mxXTPGqZwp1yhXgkh0m\n" +
                    "PeBOTcxsMDCKfVpMDcT3HpGkDRNP8adbqcoTwWln6twTpnu9VIjWFW2QLyoY3wuH\n" +
                    "skHmMrh5N479dXbNzsdKKJRs5URDJkKwH0Avseewwo6Q4KzzwVW47rsNtLsElFvu\n" +
                    "XJvcw4SfxEZhTHFFj/+KzzP1jrpEZtj7SgLKzsiC+9MrR0VniX6j91/s8QxtbCz/\n" +
                    "0bTu89dL87qwuiFAs+9aBcidc9+1YERrob0gDFHUyHN2ul6ia6E41AVpYhv0lHrS\n" +
                    "7u9nhvPST93HFr/uNQzkhzECAwEAAaOCAvUwggLxMB8GA1UdIwQYMBaAFBfZ1iUn\n" +
                    "Z/kxwklD2TA2RIxsqU/rMB0GA1UdDgQWBBQDVrxpv+mVGlTYCZClE+kI+8KhEzAO\n" +
                    "BgNVHQ8BAf8EBAMCBaAwDAYDVR0TAQH/BAIwADAdBgNVHSUEFjAUBggrBgEFBQcD\n" +
                    "AQYIKwYBBQUHAwIwSgYDVR0gBEMwQTA1BgwrBgEEAbIxAQIBAwQwJTAjBggrBgEF\n" +
                    "BQcCARYXaHR0cHM6Ly9zZWN0aWdvLmNvbS9DUFMwCAYGZ4EMAQICMFoGA1UdHwRT\n" +
                    "MFEwT6BNoEuGSWh0dHA6Ly9jcmwuc2VjdGlnby5jb20vU2VjdGlnb1JTQU9yZ2Fu\n" +
                    "aXphdGlvblZhbGlkYXRpb25TZWN1cmVTZXJ2ZXJDQS5jcmwwgYoGCCsGAQUFBwEB\n" +
                    "BH4wfDBVBggrBgEFBQcwAoZJaHR0cDovL2NydC5zZWN0aWdvLmNvbS9TZWN0aWdv\n" +
                    "UlNBT3JnYW5pemF0aW9uVmFsaWRhdGlvblNlY3VyZVNlcnZlckNBLmNydDAjBggr\n" +
                    "BgEFBQcwAYYXaHR0cDovL29jc3Auc2VjdGlnby5jb20wggEEBgorBgEEAdZ5AgQC\n" +
                    "BIH1BIHyAPAAdgB9PvL4j/+IVWgkwsDKnlKJeSvFDngJfy5ql2iZfiLw1wAAAXIU\n" +
                    "Zi6VAAAEAwBHMEUCIFADa1ZwpmFxuCExTdBHIa1d0+CTsPgqDKzCwB7oHrs8AiEA\n" +
                    "kb6X6lAZd6+X4bfDDDJukFLEmplU/iLOuxVuOtqEqcEAdgCUILwejtWNbIhzH4KL\n" +
                    "IiwN0dpNXmxPlD1h204vWE2iwgAAAXIUZi69AAAEAwBHMEUCIFFooop2tNLV6YX+\n" +
                    "uGwlbR6QGPMTlDDChzgYWJpIxFM/AiEAkH2MZQjd0wDYc1WOpJ9aGjzxZfiPKjL9\n" +
                    "O/1fazPS4G4wNQYDVR0RBC4wLIISbWRvdGNmLnN0YXRlLm1pLnVzghZtZG90Y2Zu\n" +
                    "Z2RpLnN0YXRlLm1pLnVzMA0GCSqGSIb3DQEBCwUAA4IBAQAvvd8lzUqgkvonsSEs\n" +
                    "oYQWKbRZjyhzwgsKl8w80ShABMIr3YmH3xr7f3u2M/a+UQjVkbgLeSNtF9Lx6UFI\n" +
                    "7tZObdkQKmZQFDUbh2oeg+ZJ8QEekj3kp+CgMG0ZGL71PYWdMQ9paX72pn5Efq2s\n" +
                    "ZsZbzWmB6qWFMro94XYLeeMfIu71SsN4pc9H47b645juURxQNj7Q84Yj7KENnQxT\n" +
                    "Y0o28xO/gF+lSBR4TJJy3hxuK9AtsAZXKxKpwvXfJEpBKquUh1Rs8aL3fq6hCW5U\n" +
                    "2+iPdMHNU3UirZHtVDkVq+DoqwkEdS+wgbG8sDO4pTVdn1d4gMo5Itku/d/SPueu\n" +
                    "fI/k\n" +
                    "-----END CERTIFICATE-----\n";

    /**
     * PEM text of the third bundled certificate. It is private and, unlike the other two, has no
     * newline after the END marker. The factory accepts this form here, so it needs no change when
     * the string is edited.
     */
    private static final String certificate3 =
            "-----BEGIN CERTIFICATE-----\n" +
                    "MIIGDzCCBPegAwIBAgIQA6Saj64LeLoFDCsTyHfrPjANBgkqhkiG9w0BAQsFADBZ\n" +
                    "MQswCQYDVQQGEwJVUzEVMBMGA1UEChMMRGlnaUNlcnQgSW5jMTMwMQYDVQQDEypS\n" +
                    "YXBpZFNTTCBUTFMgRFYgUlNBIE1peGVkIFNIQTI1NiAyMDIwIENBLTEwHhcNMjEw\n" +
                    "MjAzMDAwMDAwWhcNMjIwMjAzMjM1OTU5WjAYMRYwFAYDVQQDDA0qLmlsY2hvc3Qu\n" +
                    "Y29tMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp3jPdRuqHmu1CKNJ\n" +
                    "TyuZl7b0T8N236M3ZAxdJJzSzOaRcfhvfBBkIWnk750vUKRSnlATftDTpa11N0YD\n" +
                    "he0lms6q7tHHQUd213OjnBHp3RDYr98VO7URDiTZmdg3CHJix6mqwfZ3NhD5o1zl\n" +
                    "btXZLWyf0nV8MRP3kamLyd1dnjFwJGRSd8s8M9Gn6sHIHk16Azp+177+XXTl53ws\n" +
                    "frj5ybI8ffSrfU9yQQntzTZqkfRF2Sn3213sbyb5JFkALnhCC+wG8oofzc9K7kSJ\n" +
                    "j9voh7s6mzKQ5WbjXJj2Feo//NHTIwmffAgr0kYjWoVWYEmc8wBhnLCC4lT1g4RH\n" +
                    "yhI4nwIDAQABo4IDEjCCAw4wHwYDVR0jBBgwFoAUpI3lvnx55HAjbS4pNK0jWNz1\n" +
                    "MX8wHQYDVR0OBBYEFM/6haFleQqWwOGtzNgQaT/A5NQpMCUGA1UdEQQeMByCDSou\n" +
                    "aWxjaG9zdC5jb22CC2lsY2hvc3QuY29tMA4GA1UdDwEB/wQEAwIFoDAdBgNVHSUE\n" +
                    "FjAUBggrBgEFBQcDAQYIKwYBBQUHAwIwgZsGA1UdHwSBkzCBkDBGoESgQoZAaHR0\n" +
                    "cDovL2NybDMuZGlnaWNlcnQuY29tL1JhcGlkU1NMVExTRFZSU0FNaXhlZFNIQTI1\n" +
                    "NjIwMjBDQS0xLmNybDBGoESgQoZAaHR0cDovL2NybDQuZGlnaWNlcnQuY29tL1Jh\n" +
                    "cGlkU1NMVExTRFZSU0FNaXhlZFNIQTI1NjIwMjBDQS0xLmNybDA+BgNVHSAENzA1\n" +
                    "MDMGBmeBDAECATApMCcGCCsGAQUFBwIBFhtodHRwOi8vd3d3LmRpZ2ljZXJ0LmNv\n" +
                    "bS9DUFMwgYUGCCsGAQUFBwEBBHkwdzAkBggrBgEFBQcwAYYYaHR0cDovL29jc3Au\n" +
                    "ZGlnaWNlcnQuY29tME8GCCsGAQUFBzAChkNodHRwOi8vY2FjZXJ0cy5kaWdpY2Vy\n" +
                    "dC5jb20vUmFwaWRTU0xUTFNEVlJTQU1peGVkU0hBMjU2MjAyMENBLTEuY3J0MAkG\n" +
                    "A1UdEwQCMAAwggEDBgorBgEEAdZ5AgQCBIH0BIHxAO8AdQApeb7wnjk5IfBWc59j\n" +
                    "pXflvld9nGAK+PlNXSZcJV3HhAAAAXdoeTIcAAAEAwBGMEQCIBnBHPTO/ISthChW\n" +
                    "1WlVsyLVPfcnKF4Kxezju+AaX7BDAiBzGVqJPJ51qI1nWEonTMDGYy/sJ7vJQRFg\n" +
                    "V7+L2joFYAB2ACJFRQdZVSRWlj+hL/H3bYbgIyZjrcBLf13Gg1xu4g8CAAABd2h5\n" +
                    "MlYAAAQDAEcwRQIhAOWegJ2ZL4pFwWWM+umkxx9qyPn7WL+rQ4YIk1dK0nrnAiBC\n" +
                    "4jJAR9W5Jhj3gFv5Pp91cedhkOhebru5QKYYR+/0azANBgkqhkiG9w0BAQsFAAOC\n" +
                    "AQEAduFglaBEORc5YwqzZ5Ct/uHtW8Ij5/8iQbJ/z+7Mb50ZpIRRvVQpkLzx6cu1\n" +
                    "MURz8N6kuY71Phm+fufAeX/VDYYdOyXZ2jcieilOoc297BBgAtJpu1kokPgWT0gW\n" +
                    "WKZHmlAQFJTH0erRXkCG4ZjeB4VfUP/0uxLeCrS2KEVdXZjxE+pxzwYI8zpMes7b\n" +
                    "bxBPmCC0F6J2YKiBsIFd+KA2wzXSHUTB3KIHg8pYn2oklhaSof8JsXFmaAUqOM76\n" +
                    "yjX6kLeoLj0YaU7H5zDm/+w4nJzeJmeL7FrW3d2/U7nh/sqacr2WLxFtU0U/bsbd\n" +
                    "BZw6zQvjkizBwoCSOUosH1S7xQ==\n" +
                    "-----END CERTIFICATE-----";

    /**
     * Empty private constructor so the class is used only through its static members.
     */
    private ControlTrustManagerCameras() {

    }

    /**
     * Result of the last successful initTrustManagers call. It is null before the first call and
     * also stays null if parsing failed on that first call. A failed later call leaves the
     * previous value in place. Callers take the SSL socket factory and trust manager from this
     * object.
     */
    public static HandshakeCertificates clientCertificates;

    /**
     * Public entry point, which only delegates to the V2 routine. It must run before
     * clientCertificates is read. Calling it again rebuilds the configuration and replaces the
     * field with a new instance.
     */
    public static void initTrustManagers() {
        initTrustManagersV2();
    }

    /**
     * Parses the three constants in order, builds the HandshakeCertificates, and assigns it to
     * clientCertificates only after every parse has succeeded, so a half-built trust set is never
     * published. The only checked exception handled is CertificateException, which covers both a
     * missing X.509 factory and malformed certificate text.
     */
    private static void initTrustManagersV2() {
        try {
            // An X.509 factory is always present in a standard JVM or Android runtime, so
            // getInstance throws here only on a broken platform. One factory instance is reused
            // for all three parses.
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            X509Certificate godaddyCertificate, sectigoCertificate, digicertCertificate;

            // Each PEM string is turned into bytes and wrapped in its own stream, because
            // generateCertificate reads just one certificate from the stream it is given. The text
            // is ASCII base64 with header lines, so the default charset used by getBytes yields
            // the same bytes on common platforms. The cast to X509Certificate holds because the
            // factory was requested for the X.509 type.
            ByteArrayInputStream certificateInputStream1 = new ByteArrayInputStream(certificate1.getBytes());
            godaddyCertificate = (X509Certificate) certificateFactory.generateCertificate(certificateInputStream1);
            ByteArrayInputStream certificateInputStream2 = new ByteArrayInputStream(certificate2.getBytes());
            sectigoCertificate = (X509Certificate) certificateFactory.generateCertificate(certificateInputStream2);
            ByteArrayInputStream certificateInputStream3 = new ByteArrayInputStream(certificate3.getBytes());
            digicertCertificate = (X509Certificate) certificateFactory.generateCertificate(certificateInputStream3);

            // Platform CAs plus the bundled camera server certificates; the two camera hosts skip verification
            clientCertificates = new HandshakeCertificates.Builder()
                    .addPlatformTrustedCertificates()
                    .addTrustedCertificate(godaddyCertificate)
                    .addTrustedCertificate(sectigoCertificate)
                    .addTrustedCertificate(digicertCertificate)
                    .addInsecureHost("jpg.nyctmc.org")
                    .addInsecureHost("mdotcf.state.mi.us")
                    .build();
        } catch (CertificateException e) {
            // The failure is only printed; nothing is rethrown. The method returns normally, and
            // the caller cannot tell success from failure except by checking whether
            // clientCertificates is null or unchanged.
            e.printStackTrace();
        }
    }
}
