package rock.paper.scissors

/** A floating icon's saved window position; Int.MIN_VALUE marks an axis never saved. */
data class IconPosition(val x: Int, val y: Int)
