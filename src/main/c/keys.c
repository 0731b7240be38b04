/* The native library "keys" that NetworkSingleton loads. Nothing calls into it: it holds nothing. */
