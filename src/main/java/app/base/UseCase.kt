package app.base

/*
 * Use case run as a suspend call: takes parameters P and produces R
 */
abstract class UseCase<in P, R> {
    abstract suspend fun execute(params: P): R

    suspend operator fun invoke(params: P): R = execute(params)
}
