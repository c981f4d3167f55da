package com.solvoza.mod.core.statistics

// WIP-TEMP: replaced by the logs job's SlsLog (issue 11) when it is merged; until then the menu's
// logs go nowhere.
object SlsLog {
    fun report(event: Any) {}
}
