/*
 * Retrofit converter factory that claims only Unit response types, closing and discarding the body
 * so nothing is parsed. For any other type it returns null, and Retrofit tries the next registered
 * factory.
 */
package com.pelbetro.store.comm.retrofit

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class PelbetroNullOnEmptyConverterFactory: Converter.Factory() {


    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *>? {
        return if (type == Unit::class.java) UnitConverter else null

    }

    object UnitConverter: Converter<ResponseBody, Unit> {

        override fun convert(value: ResponseBody) {
            value.close()
        }
    }
}
