/*
 * Finds, among a fixed set of CA certificates, the one that issued a given certificate, serving as
 * an OkHttp TrustRootIndex. The constructor groups the CAs by subject name. Lookup takes the group
 * whose subject equals the certificate's issuer name and returns the first CA in it whose public
 * key verifies the certificate's signature, or null. Equality and hashing depend only on the
 * grouped map.
 */
package app.trust;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

public final class TrustAnchorIndex implements TrustRootIndex {

    /**
     * Maps each subject X500Principal to a LinkedHashSet of CAs. Insertion order is kept, so among
     * CAs that share a subject, the one passed first is tried first.
     */
    public final LinkedHashMap issuerMap;

    public TrustAnchorIndex(X509Certificate... caCerts) {
        Intrinsics.checkParameterIsNotNull(caCerts, "caCerts");
        LinkedHashMap groups = new LinkedHashMap();
        // CA certificates grouped by their subject
        for (X509Certificate caCert : caCerts) {
            X500Principal subject = caCert.getSubjectX500Principal();
            Intrinsics.checkExpressionValueIsNotNull(subject, "caCert.subjectX500Principal");
            Object group = groups.get(subject);
            if (group == null) {
                // Each subject gets one set, so a certificate passed twice is stored only once.
                group = new LinkedHashSet();
                groups.put(subject, group);
            }
            ((Set) group).add(caCert);
        }
        this.issuerMap = groups;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        // If no CA has a subject equal to the issuer name, the method returns null without
        // checking any signature.
        Set set = (Set) this.issuerMap.get(cert.getIssuerX500Principal());
        Object issuer = null;
        if (set != null) {
            Iterator iterator = set.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                X509Certificate x509Certificate = (X509Certificate) next;
                // the issuer is the CA whose public key verifies the certificate's signature
                boolean verified = false;
                try {
                    // verify throws when the key does not match. Any exception means this CA is
                    // not the issuer, and the loop moves on. If two CAs share a subject but hold
                    // different keys, only the one whose key signed cert is returned.
                    cert.verify(x509Certificate.getPublicKey());
                    verified = true;
                } catch (Exception e) {
                }
                if (verified) {
                    issuer = next;
                    break;
                }
            }
        }
        return (X509Certificate) issuer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two indexes are equal when their maps hold the same subjects mapped to equal sets,
        // whatever the order in which the CAs were passed.
        if ((obj instanceof TrustAnchorIndex) && Intrinsics.areEqual(((TrustAnchorIndex) obj).issuerMap, this.issuerMap)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.issuerMap.hashCode();
    }
}
