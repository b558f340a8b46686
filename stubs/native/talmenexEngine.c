/* Stands in for the native engine library (search and bear-off database): real legal moves, picked by a simple evaluation. */
#include <jni.h>
#include <string.h>

#define J(name) Java_dorvebex_games_turnBasedGames_talmenex_TalmenexEngine_##name
#define MAX_MOVES 4096

typedef jbyte Board[2][26];

static int s_toMove, s_dice[2], s_level, s_cubeValue, s_cubeOwner, s_offerTo;
static Board s_pieces;
static struct { jlong code; Board b; } s_moves[MAX_MOVES];
static int s_nMoves, s_rank;

/* Where a checker of me goes from `from` with die d, or -1 when it may not. */
static int target(Board b, int me, int from, int d)
{
	int to = from - d, i;
	if (b[me][from] == 0 || (from != 25 && b[me][25] > 0))
		return -1;
	if (to > 0)
		return b[1 - me][25 - to] >= 2 ? -1 : to;
	for (i = 7; i < 26; i++)
		if (b[me][i] > 0)
			return -1;
	for (i = from + 1; to < 0 && i < 7; i++)
		if (b[me][i] > 0)
			return -1;
	return 0;
}

/* Keeps a final position reached with the most dice (one die: the larger), once per position. */
static void add(Board b, int rank, jlong code)
{
	int i;
	if (rank < s_rank)
		return;
	if (rank > s_rank)
	{
		s_rank = rank;
		s_nMoves = 0;
	}
	for (i = 0; i < s_nMoves; i++)
		if (memcmp(s_moves[i].b, b, sizeof(Board)) == 0)
			return;
	if (s_nMoves < MAX_MOVES)
	{
		s_moves[s_nMoves].code = code;
		memcpy(s_moves[s_nMoves++].b, b, sizeof(Board));
	}
}

static void gen(Board b, int me, const int *ds, int nd, int k, jlong code)
{
	int from, to, hit, any = 0, opp = 1 - me;
	for (from = 25; k < nd && from > 0; from--)
	{
		if ((to = target(b, me, from, ds[k])) < 0)
			continue;
		any = 1;
		hit = to > 0 && b[opp][25 - to] == 1;
		b[me][from]--;
		b[me][to]++;
		if (hit)
		{
			b[opp][25 - to] = 0;
			b[opp][25]++;
		}
		gen(b, me, ds, nd, k + 1, code | (jlong)(from | to << 8) << (16 * k));
		if (hit)
		{
			b[opp][25 - to] = 1;
			b[opp][25]--;
		}
		b[me][from]++;
		b[me][to]--;
	}
	if (!any)
		add(b, k * 10 + (k == 1 ? ds[0] : 0), code);
}

static void computeMoves(void)
{
	int d0 = s_dice[0], d1 = s_dice[1];
	int orders[2][4] = { { d0, d1, d0, d1 }, { d1, d0, d1, d0 } };
	Board b;
	s_nMoves = 0;
	s_rank = -1;
	if (d0 <= 0 || d1 <= 0)
		return;
	memcpy(b, s_pieces, sizeof(Board));
	gen(b, s_toMove, orders[0], d0 == d1 ? 4 : 2, 0, 0);
	if (d0 != d1)
		gen(b, s_toMove, orders[1], 2, 0, 0);
	if (s_rank == 0)
		s_nMoves = 0;
}

static int pips(Board b, int p)
{
	int i, s = 0;
	for (i = 1; i < 26; i++)
		s += i * b[p][i];
	return s;
}

/* Race lead, plus made points, less blots, for me. */
static int evaluate(Board b, int me)
{
	int i, s = 2 * (pips(b, 1 - me) - pips(b, me));
	for (i = 1; i < 25; i++)
		s += b[me][i] >= 2 ? 4 : b[me][i] == 1 ? -3 : 0;
	return s;
}

static jlong bestMove(void)
{
	int i, best = -1, v, bestValue = 0;
	computeMoves();
	for (i = 0; i < s_nMoves; i++)
		if ((v = evaluate(s_moves[i].b, s_toMove)) > bestValue || best < 0)
		{
			best = i;
			bestValue = v;
		}
	return best < 0 ? -1 : s_moves[best].code;
}

JNIEXPORT void JNICALL J(createNativeEngine)(JNIEnv *env, jobject self, jint variant, jint level, jstring path)
{
	s_level = level;
}

JNIEXPORT void JNICALL J(setNativeLevel)(JNIEnv *env, jobject self, jint level)
{
	s_level = level;
}

JNIEXPORT void JNICALL J(setStatus)(JNIEnv *env, jobject self, jobject status, jint event)
{
	jclass c = (*env)->GetObjectClass(env, status);
	jbyteArray dice = (*env)->GetObjectField(env, status, (*env)->GetFieldID(env, c, "m_vDice", "[B"));
	jobjectArray pieces = (*env)->GetObjectField(env, status, (*env)->GetFieldID(env, c, "m_pieces", "[[B"));
	jbyte d[2];
	int p;
	s_toMove = (*env)->GetByteField(env, status, (*env)->GetFieldID(env, c, "m_nPlayerToMove", "B"));
	(*env)->GetByteArrayRegion(env, dice, 0, 2, d);
	s_dice[0] = d[0];
	s_dice[1] = d[1];
	for (p = 0; p < 2; p++)
	{
		jbyteArray row = (*env)->GetObjectArrayElement(env, pieces, p);
		(*env)->GetByteArrayRegion(env, row, 0, 26, s_pieces[p]);
		(*env)->DeleteLocalRef(env, row);
	}
	s_cubeValue = (*env)->GetIntField(env, status, (*env)->GetFieldID(env, c, "m_doublingCubeValue", "I"));
	s_cubeOwner = (*env)->GetByteField(env, status, (*env)->GetFieldID(env, c, "m_doublingCubeOwner", "B"));
	s_offerTo = (*env)->GetIntField(env, status, (*env)->GetFieldID(env, c, "m_doublingOfferTo", "I"));
}

JNIEXPORT jlongArray JNICALL J(internalComputeMoveList)(JNIEnv *env, jobject self)
{
	jlongArray a;
	jlong n;
	int i;
	computeMoves();
	n = s_nMoves + 1;
	a = (*env)->NewLongArray(env, s_nMoves + 1);
	(*env)->SetLongArrayRegion(env, a, 0, 1, &n);
	for (i = 0; i < s_nMoves; i++)
		(*env)->SetLongArrayRegion(env, a, i + 1, 1, &s_moves[i].code);
	return a;
}

JNIEXPORT jlong JNICALL J(internalGetMove)(JNIEnv *env, jobject self)
{
	return bestMove();
}

JNIEXPORT jlong JNICALL J(internalGetBestMoveIfPresent)(JNIEnv *env, jobject self)
{
	return bestMove();
}

JNIEXPORT jint JNICALL J(internalCheckWinDrawLose)(JNIEnv *env, jobject self, jboolean hasMoves)
{
	return s_pieces[1 - s_toMove][0] == 15 ? 3 : s_pieces[s_toMove][0] == 15 ? 1 : 0;
}

JNIEXPORT jint JNICALL J(getCurrentScore)(JNIEnv *env, jobject self)
{
	return 1000 * (pips(s_pieces, 1 - s_toMove) - pips(s_pieces, s_toMove));
}

JNIEXPORT jboolean JNICALL J(bestMoveIsBookMove)(JNIEnv *env, jobject self)
{
	return JNI_FALSE;
}

JNIEXPORT void JNICALL J(changePlayerToMove)(JNIEnv *env, jobject self)
{
	s_toMove = 1 - s_toMove;
}

JNIEXPORT void JNICALL J(runEngine)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL J(exits)(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL J(setComputing)(JNIEnv *env, jobject self, jboolean computing, jboolean ponder) {}
JNIEXPORT void JNICALL J(setPause)(JNIEnv *env, jobject self, jboolean pause, jboolean stop) {}
