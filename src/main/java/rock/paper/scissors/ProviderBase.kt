package rock.paper.scissors

/** The base of the plug-in's value initializers: a function of the given arity. */
abstract class ProviderBase(@JvmField val arity: Int)

/** An initializer that produces its value when first asked. */
interface Producer {
    fun produce(): Any?
}

/** The process's CPU ABI as the plug-in's native library names it. */
enum class CpuAbi { ARM64_V8A, ARMEABI_V7A }
