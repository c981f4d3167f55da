package rock.paper.scissors

/** The job started for the latest value, shared between emissions. */
class JobHolder {
    @JvmField
    var job: Any? = null
}
