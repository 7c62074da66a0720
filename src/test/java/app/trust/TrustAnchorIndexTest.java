/*
 * Checks that TrustAnchorIndex.findByIssuerAndSignature picks the issuing CA by both name and key.
 * With two anchors of the same subject name, only the one whose public key verifies the leaf's
 * signature is returned, and the lookup returns null when no anchor passes both tests. The
 * fixtures are fixed DER certificates in Base64, parsed once when the class loads.
 */
package app.trust;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.Test;

public class TrustAnchorIndexTest {
    // Made once with openssl (EC P-256): two CAs both named CN=R, and CN=L signed by CA2's key.
    static final X509Certificate CA1 = cert("MIIBGTCBwKADAgECAhQMfjsLf/fSGp0TgtbkYk3lLV601zAKBggqhkjOPQQDAjAMMQowCAYDVQQDDAFSMCAXDTI2MTIxMjIxMzYyN1oYDzIxMjYxMTE4MjEzNjI3WjAMMQowCAYDVQQDDAFSMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEZm+9YnGEsXz7e48CE3Knlq/V5WvI5SQNKWjZ1wLdz0ZeIjLrXh5fu+gmthVbh4Gig7qAu7oJEmSHEJ8GN1P6OTAKBggqhkjOPQQDAgNIADBFAiAdPnm4Z1bGvjUWNQY0KpQ+0wqNWytsJbxoD2aMdOMFgwIhAPXUIGIWFB0ZTm7CskucZtq7Y73+cn0XoLp1UPCdmNYg");
    static final X509Certificate CA2 = cert("MIIBGjCBwKADAgECAhQKvWMkhQeltprVHnbxX0x3PC5THzAKBggqhkjOPQQDAjAMMQowCAYDVQQDDAFSMCAXDTI2MTIxMjIxMzYyN1oYDzIxMjYxMTE4MjEzNjI3WjAMMQowCAYDVQQDDAFSMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAECgVWMenqmWRsfX0UXtaKvZhPadEtlCibJ9kIc/BXhBEAPWhF1Ar9hY1/MV+PHwnHLiW35vz7MLfI+hc3aauAczAKBggqhkjOPQQDAgNJADBGAiEApZ6mylkUMbDTq77zH9kc1zQEoMsvPrNDZXuERXBPz8YCIQD2TFe+ay6JX1/2qwu5XRmQu08m9qjtcJh47blnMArfDA==");
    static final X509Certificate LEAF = cert("MIIBADCBqAIBBzAKBggqhkjOPQQDAjAMMQowCAYDVQQDDAFSMCAXDTI2MTIxMjIxMzYyN1oYDzIxMjYxMTE4MjEzNjI3WjAMMQowCAYDVQQDDAFMMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEUfewcuciP8qtooJI6YPJvKzcuUgx2a0lCTHbR+ZSFtjYlxZTVsYNgSqyfMqVuWv3AhDwH6AKK7sueIYC4t2SFTAKBggqhkjOPQQDAgNHADBEAiBNAXKQb0qISP/y9o934fa8Ll9+KiU5Smg4+21ZExwo9wIgaYRlUQESZfHrobHrkKaTXAFK4V/6YZE0w6ZeKJKkgaM=");

    /**
     * Decodes Base64 into DER and parses it as X.509. A parse failure becomes an AssertionError,
     * which fails class initialisation and with it every test.
     */
    static X509Certificate cert(String der) {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(der)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void findsTheCaWhoseKeyVerifies() {
        // CA1 carries the matching name too, so name alone cannot tell the two apart; only CA2's
        // key verifies LEAF.
        assertSame(CA2, new TrustAnchorIndex(CA1, CA2).findByIssuerAndSignature(LEAF));
    }

    @Test
    public void noIssuerFound() {
        assertNull(new TrustAnchorIndex(CA1).findByIssuerAndSignature(LEAF)); // right name, wrong key
        assertNull(new TrustAnchorIndex(LEAF).findByIssuerAndSignature(LEAF)); // no CA of that name
    }
}
