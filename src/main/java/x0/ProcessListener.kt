package x0

import com.norridor.aiphotogenerator.model.ResultData

/** Told by ProcessFragment which result it made. */
interface ProcessListener {
    /**
     * data may be null, so implementers must handle a missing result.
     */
    fun onResultSelected(data: ResultData?, elementName: String)
}
