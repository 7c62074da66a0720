/*
 * Holds transcoder entries and answers which target classes a given data class can be transcoded
 * to. getTranscodeClasses is synchronized on the registry and scans entries in list order.
 */
package app.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry
{
    public final ArrayList entries = new ArrayList();

    @NonNull
    public final synchronized ArrayList getTranscodeClasses(@NonNull Class dataClass, @NonNull Class transcodedClass)
    {
    	ArrayList transcodeClasses = new ArrayList();
        // Data already of the wanted type short-circuits: for data GifDrawable and target Drawable
        // the result is just [Drawable], and entries are never read.
        if (transcodedClass.isAssignableFrom(dataClass))
    	{
            transcodeClasses.add(transcodedClass);
            return transcodeClasses;
        }

        Iterator i = entries.iterator();
        while (i.hasNext())
        {
            TranscoderEntry entry = (TranscoderEntry)i.next();
            // An entry matches when it accepts a supertype of the data and produces a subtype of
            // the target. The contains check keeps each class once, in first-match order: entries
            // (Drawable to byte[]) and (GifDrawable to byte[]) with data GifDrawable and target
            // Object give [byte[]]. No entries give an empty list.
            if (entry.dataClass.isAssignableFrom(dataClass) && transcodedClass.isAssignableFrom(entry.transcodedClass) && !transcodeClasses.contains(entry.transcodedClass))
            {
                transcodeClasses.add(entry.transcodedClass);
            }
        }
        return transcodeClasses;
    }

    /**
     * One registered conversion, pairing its input and output classes with the transcoder that
     * performs it.
     */
    public static final class TranscoderEntry<Z, R>
    {
        public final Class<Z> dataClass;
        public final Class<R> transcodedClass;
    	public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodedClass,
        	@NonNull ResourceTranscoder<Z, R> transcoder)
        {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }
    }
}
