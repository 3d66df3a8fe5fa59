/*
 * Turns the stored option into a domain option whose fields are copied once at mapping time, so
 * later changes to that copy do not reach the stored option.
 */
package com.selrador.tree.n.back.training.data.mapper

import com.selrador.tree.n.back.training.data.datastore.option.Option
import com.selrador.tree.n.back.training.domain.model.Option as DomainOption

object OptionMapper {
    fun toDomainModel(option: Option): DomainOption = object : DomainOption() {
        override var n = option.n
        override var rounds = option.rounds
        override var speed = option.speed
        override var speedMode = option.speedMode
    }
}
