// Stand-in for the obfuscated B8.a_2: Ktor's TypeInfo (the Java type is carried by the KType).
package B8

import io.ktor.util.reflect.TypeInfo
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

@Suppress("UNUSED_PARAMETER")
fun a_2(type: KClass<*>, reifiedType: Type, kotlinType: KType) = TypeInfo(type, kotlinType)
