/* Placeholder: replaced by the stand-in engine. */
#include <jni.h>
