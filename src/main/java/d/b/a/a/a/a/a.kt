package d.b.a.a.a.a

typealias a<T> = common.base.data.util.lang.optional.Optional<T>
