/*
 * Converts network DTOs, plain search strings and signed-in user data into database entity
 * objects. The public list methods pass each item through a private per-item builder and return an
 * array in input order, so an empty list gives an empty array. Everything sits in the companion
 * object, so callers use Mapper.fromCategoryList and the rest without creating an instance.
 */
package com.pelbetro.store.data.source.remote

import com.pelbetro.store.comm.retrofit.dto.CategoriesValuesDto
import com.pelbetro.store.comm.retrofit.dto.MostSearchedValuesDto
import com.pelbetro.store.data.source.local.entities.CategoryEntity
import com.pelbetro.store.data.source.local.entities.LastSearchesEntity
import com.pelbetro.store.data.source.local.entities.MostSearchesEntity
import com.pelbetro.store.data.source.local.entities.UserEntity
import com.pelbetro.store.ui.activities.mainActivity.UserValueData

/**
 * Mappings to convert dto to entity in DB
 * */

class Mapper {
    companion object {
        fun fromCategoryList(items: List<CategoriesValuesDto>): Array<CategoryEntity> {
            return items.map { fromCategoryBody(it) }.toTypedArray()
        }

        fun fromLastSearchesList(items: List<String>): Array<LastSearchesEntity> {
            return items.map { fromLastSearchesBody(it) }.toTypedArray()
        }

        fun fromMostSearchesList(items: List<MostSearchedValuesDto>): Array<MostSearchesEntity> {
            return items.map { fromMostSearchesBody(it) }.toTypedArray()
        }

        private fun fromCategoryBody(item: CategoriesValuesDto): CategoryEntity {
            // Arguments are positional, so their order must match the CategoryEntity constructor.
            // A null targetName is stored as an empty string, and every other field is passed
            // through unchanged.
            return CategoryEntity(
                    item.menuId,
                    item.baseMenuId,
                    item.targetName ?: "",
                    item.name,
                    item.key,
                    item.type,
                    item.value,
                    item.action,
                    item.role,
                    item.baseMenuOrder,
                    item.menuLevel,
                    item.hasChilds,
                    item.backgroundColor,
                    item.textColor,
                    item.imagePath

            )
        }

        private fun fromLastSearchesBody(item: String): LastSearchesEntity {
            // Only the search text comes from the input; the first constructor argument is always
            // null.
            return LastSearchesEntity(null, item)
        }

        private fun fromMostSearchesBody(item: MostSearchedValuesDto): MostSearchesEntity {
            return MostSearchesEntity(item.id, item.description, item.url, item.type, item.image)
        }

        //Entities

        fun mapperUserEntity(item: UserValueData) : UserEntity {
            // When isPartner is null, both partner fields are stored as null instead of failing.
            return UserEntity(
                item.user_id,
                item.first_name,
                item.last_name,
                item.user_image,
                item.email_address,
                item.accessVendingMachine,
                item.isPartner?.ok,
                item.isPartner?.priceId
            )
        }
    }
}
