package rock.paper.scissors

/** The upstream flow that an operator collects from. */
interface SourceHolder : ValueFlow
